/*
 * Forwards the repository's observeAnotherJoinedRoom stream of Long values unchanged and ignores
 * the input; what each Long means is set by the repository.
 */
package app.chat.group

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class ObserveAnotherJoinedRoom @Inject constructor(private val chatGroupRepository: ChatGroupRepository) :
    FlowableUseCase<Placeholder, Long>() {

    override fun buildUseCase(param: Placeholder): Flowable<Long> {
        return chatGroupRepository.observeAnotherJoinedRoom()
    }
}

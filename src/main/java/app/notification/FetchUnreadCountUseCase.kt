/*
 * Streams the unread notification count as a Flowable of Int by delegating straight to the
 * repository, with the Placeholder parameter ignored and no mapping here.
 */
package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class FetchUnreadCountUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : FlowableUseCase<Placeholder, Int>() {
    override fun buildUseCase(param: Placeholder): Flowable<Int> {
        return notificationRepository.retrieveNotificationUnreadCount()
    }
}

/*
 * Sends extra detail for a user's work check-in or check-out, picking the repository call from the
 * sealed state, and returns the repository's Boolean result.
 */
package app.attendance.checkinout

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import io.reactivex.Single

class SendMoreDetailUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : SingleUseCase<SendMoreDetailUseCase.Input, Boolean>() {

    override fun buildUseCase(param: Input): Single<Boolean> {
        // Because the state type is sealed with two objects, this when is exhaustive without an
        // else; adding a subtype forces a new branch here.
        return when(param.checkInCheckOutState) {
            CheckInCheckOutState.CheckIn ->
                workRepository.sendMoreDetailCheckIn(param)
            CheckInCheckOutState.CheckOut ->
                workRepository.sendMoreDetailCheckOut(param)
        }
    }

    /**
     * The whole Input, including the OT flag, is forwarded unchanged to whichever repository
     * method is chosen.
     */
    data class Input(
        val userWorkId: Int,
        val detail: String,
        val checkInCheckOutState: CheckInCheckOutState,
        val didOTRequestProcess: Boolean
    )
}

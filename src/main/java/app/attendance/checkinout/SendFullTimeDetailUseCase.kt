/*
 * Sends a free-text detail for a full-time attendance record as a Completable, passing the input
 * straight to the work repository.
 */
package app.attendance.checkinout

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository

class SendFullTimeDetailUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<SendFullTimeDetailUseCase.Input>() {

    /**
     * No validation or transformation happens here; the repository receives the same Input object
     * the caller built.
     */
    override fun buildUseCase(param: Input) =
            workRepository.sendFullTimeMoreDetailCheckInCheckOut(param)

    /**
     * Identifies the full-time attendance by its id, unlike per-work inputs keyed by user work.
     */
    data class Input(
        val fullTimeAttendanceId: Int,
        val detail: String
    )
}

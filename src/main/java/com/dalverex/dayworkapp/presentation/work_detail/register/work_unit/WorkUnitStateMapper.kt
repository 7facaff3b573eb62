/*
 * RxJava Function that turns a job's open and overtime flags, the user's work record and the work
 * window into the WorkUnitView.UnitState the unit view shows. With no record, the result depends
 * only on the two flags. With a record, its userWorkState code picks the state, and code 5 asks
 * WorkStatusResolver to judge check-in and check-out against the current time. Codes not listed
 * give WRONG_STATE.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.CancelledWorkState
import com.dalverex.dayworkapp.domain.work.FinishedWorkState
import com.dalverex.dayworkapp.domain.work.NoWorkOutcome
import com.dalverex.dayworkapp.domain.work.NoWorkState
import com.dalverex.dayworkapp.domain.work.UserWorkEntity
import com.dalverex.dayworkapp.domain.work.WorkStatusResolver
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class WorkUnitStateMapper @Inject constructor(
    private val getCheckInCheckOutViewState: WorkStatusResolver
) : Function<WorkUnitStateMapper.Input, WorkUnitView.UnitState> {

    /**
     * startDateTime and endDateTime are parsed only for state code 5, and then they must be text
     * Instant.parse accepts, an ISO-8601 UTC instant.
     */
    data class Input(
        val isJobOpen: Boolean,
        val isOverTime: Boolean,
        val userWork: UserWorkEntity?,
        val startDateTime: String,
        val endDateTime: String
    )

    override fun apply(input: Input): WorkUnitView.UnitState {
        /**
         * Destructuring follows the property order of Input, so reordering its fields would
         * silently swap values here.
         */
        val (jobOpen, overTime, userWork, startDateTime, endDateTime) = input

        return when {
            userWork == null -> {
                // A unit is offered for creation only while the job is open and not in overtime;
                // either condition alone gives the closed state.
                if (jobOpen && !overTime) {
                    WorkUnitView.UnitState.CREATE_UNIT
                } else {
                    // Job closed or overtime
                    WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED
                }
            }
            else -> {
                when (userWork.userWorkState) {
                    // Codes 1, 4 and 8 use the same open-and-not-overtime gate. For example, code
                    // 4 with an open job outside overtime gives REGISTER_UNIT_AGAIN, and with
                    // overtime it gives JOB_TEMPORARY_CLOSED.
                    1 -> {
                        if (jobOpen && !overTime) {
                            WorkUnitView.UnitState.REGISTER_UNIT
                        } else {
                            WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED
                        }
                    }
                    // Codes 2 and 3 map directly and ignore the job flags.
                    2 -> WorkUnitView.UnitState.WAIT_FOR_APPROVING
                    3 -> WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
                    4 -> {
                        if (jobOpen && !overTime) {
                            WorkUnitView.UnitState.REGISTER_UNIT_AGAIN
                        } else {
                            WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED
                        }
                    }
                    5 -> {
                        // Instant.parse throws DateTimeParseException on text it cannot read, and
                        // that exception escapes apply.
                        val workStartDate = Instant.parse(startDateTime).epochSecond
                        val workEndDate = Instant.parse(endDateTime).epochSecond
                        // All three times are epoch seconds, so the resolver compares like units;
                        // reading the clock here means the result for the same input can change
                        // over time.
                        val currentLocalDate = Instant.now().epochSecond

                        getCheckInCheckOutViewState.resolveState(
                            startTime = workStartDate,
                            endTime = workEndDate,
                            currentTime = currentLocalDate,
                            isCheckedIn = userWork.didCheckedIn,
                            isCheckedOut = userWork.didCheckedOut
                        ).let { status ->
                            when (status) {
                                FinishedWorkState -> {
                                    WorkUnitView.UnitState.CHECK_IN
                                }
                                CancelledWorkState -> {
                                    WorkUnitView.UnitState.CHECK_OUT
                                }
                                NoWorkState -> {
                                    WorkUnitView.UnitState.WAIT_FOR_WORKING
                                }
                                NoWorkOutcome -> {
                                    WorkUnitView.UnitState.CHECK_IN_AND_OUT_COMPLETED
                                }
                                else -> {
                                    WorkUnitView.UnitState.LATE_FOR_CHECKING_IN
                                }
                            }
                        }
                    }
                    // Codes 6, 7, 9 and 10 also map directly and ignore the job flags.
                    6 -> WorkUnitView.UnitState.JOB_COMPLETED
                    7 -> WorkUnitView.UnitState.JOB_FAILED
                    8 -> {
                        if (jobOpen && !overTime) {
                            WorkUnitView.UnitState.REGISTER_UNIT
                        } else {
                            WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED
                        }
                    }
                    9 -> WorkUnitView.UnitState.WAIT_FOR_INTERVIEW
                    10 -> WorkUnitView.UnitState.RESERVED_USER
                    else -> WorkUnitView.UnitState.WRONG_STATE
                }
            }
        }
    }
}

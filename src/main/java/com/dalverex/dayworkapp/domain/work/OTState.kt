/*
 * A closed set of OT states, each with a distinct stateId from 0 to 5.
 */
package com.dalverex.dayworkapp.domain.work

sealed class OTState(val stateId: Int) {
    object RequestedState : OTState(stateId = 0)
    object ApprovedState : OTState(stateId = 1)
    object RejectedState : OTState(stateId = 2)
    object CancelledState : OTState(stateId = 3)
    object CompletedState : OTState(stateId = 4)
    object ExpiredState : OTState(stateId = 5)
}

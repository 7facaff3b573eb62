/*
 * Turns a domain OTState into the OtState that the overtime status view uses to choose its
 * colours, texts and whether edit clicks are allowed.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.OTState
import io.reactivex.functions.Function

class OTStatusEntityMapper @Inject constructor() : Function<OTState, OtState> {

    override fun apply(entity: OTState): OtState {
        // The `when` is used as an expression with no else branch, so every OTState case must be
        // handled. Adding a case to OTState stops this from compiling until a branch is added
        // here.
        return when (entity) {
            OTState.RequestedState -> OtState.NoRecord
            OTState.ApprovedState -> OtState.Requesting
            OTState.RejectedState -> OtState.Approved
            OTState.CancelledState -> OtState.Rejected
            OTState.CompletedState -> OtState.Froze
            OTState.ExpiredState -> OtState.Done
        }
    }
}

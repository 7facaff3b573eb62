/*
 * Maps each presentation OtState value onto a domain OTState for OtEntityMapper, with one fixed
 * branch per value.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.OTState
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import io.reactivex.functions.Function

class OtStateMapper @Inject constructor() : Function<OtState, OTState> {
    /**
     * The when is an expression with no else branch, so adding a value to OtState fails to compile
     * until it is mapped here.
     */
    override fun apply(view: OtState): OTState = when (view) {
        OtState.NoRecord -> OTState.RequestedState
        OtState.Requesting -> OTState.ApprovedState
        OtState.Approved -> OTState.RejectedState
        OtState.Rejected -> OTState.CancelledState
        OtState.Froze -> OTState.CompletedState
        OtState.Done -> OTState.ExpiredState
    }
}

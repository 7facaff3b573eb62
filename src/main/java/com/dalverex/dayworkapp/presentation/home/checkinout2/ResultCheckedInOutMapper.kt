/*
 * Stores the check-in/out use case result in a copy of the flow, where submit reads it to choose
 * between asking for more detail and reporting success.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import app.attendance.checkinout.CheckInOutStateResult
import io.reactivex.functions.Function

internal class ResultCheckedInOutMapper (
        private val it: CheckInOutPresenter.DataFlow
): Function<CheckInOutStateResult, CheckInOutPresenter.DataFlow> {

    override fun apply(result: CheckInOutStateResult): CheckInOutPresenter.DataFlow {
        return it.copy(resultCheckedInOutStateEntity = result)
    }

}

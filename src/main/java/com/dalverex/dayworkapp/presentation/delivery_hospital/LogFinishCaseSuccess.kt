/*
 * Success consumer for finishing a special case that only writes a debug log; the reload runs in
 * doOnTerminate.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import app.delivery.hospital.FinishSpecialPatientCaseUseCase
import io.reactivex.functions.Consumer

internal object LogFinishCaseSuccess :
    Consumer<FinishSpecialPatientCaseUseCase.FinishCaseResult> {
    override fun accept(t: FinishSpecialPatientCaseUseCase.FinishCaseResult?) {
        timber.log.Timber.d("Successfully finish patient case!")
    }
}

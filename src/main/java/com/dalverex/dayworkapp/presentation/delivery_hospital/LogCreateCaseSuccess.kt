/*
 * Success consumer for special case creation that only writes a debug log and ignores the result;
 * the reload happens in doOnSuccess.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import app.delivery.hospital.SpecialPatientCaseUseCase
import io.reactivex.functions.Consumer

internal object LogCreateCaseSuccess :
    Consumer<SpecialPatientCaseUseCase.SpecialPatientCaseResult> {
    override fun accept(t: SpecialPatientCaseUseCase.SpecialPatientCaseResult?) {
        timber.log.Timber.d("Successfully create patient case!")
    }
}

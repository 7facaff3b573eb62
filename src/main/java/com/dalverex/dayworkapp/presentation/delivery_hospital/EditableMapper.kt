/*
 * Turns a job into a fresh LiveData holding true when its hospital lists NotFixedLengthFeature;
 * returning LiveData suits switchMap, and the object keeps no state between jobs.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.DeliveryHospitalJobEntity

internal object EditableMapper :
    Function<DeliveryHospitalJobEntity, LiveData<Boolean>> {
    override fun apply(t: DeliveryHospitalJobEntity): LiveData<Boolean> {
        return t.hospitalEntity.features.contains(CaseFeature.NotFixedLengthFeature)
            .let { MutableLiveData<Boolean>(it) }
    }
}

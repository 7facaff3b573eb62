/*
 * Converts a delivery hospital job entity into the view entity's hospital fields, as an RxJava
 * Function that can be passed to a mapping step.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.claim

import javax.inject.Inject
import app.delivery.hospital.DeliveryHospitalJobEntity
import io.reactivex.functions.Function

/**
 * Maps a delivery hospital job entity to the hospital details of its view entity
 */
class ClaimSender @Inject constructor() : Function<DeliveryHospitalJobEntity, DeliveryHospitalJobViewEntity> {
    override fun apply(entity: DeliveryHospitalJobEntity): DeliveryHospitalJobViewEntity {
        val hospitalEntity = entity.hospitalEntity
        // A null hospital address becomes an empty string because the view entity's address is
        // non-null, while the logo URL stays nullable.
        return DeliveryHospitalJobViewEntity(
            hospitalId = hospitalEntity.hospitalId,
            hospitalName = hospitalEntity.hospitalName,
            hospitalAddress = hospitalEntity.hospitalAddress ?: "",
            hospitalLogoImageUrl = hospitalEntity.hospitalLogoImageUri,
        )
    }
}

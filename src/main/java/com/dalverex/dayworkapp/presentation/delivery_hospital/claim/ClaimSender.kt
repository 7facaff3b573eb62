package com.dalverex.dayworkapp.presentation.delivery_hospital.claim

import app.delivery.hospital.DeliveryHospitalJobEntity
import i.a.g0.j_2

/**
 * Maps a delivery hospital job entity to the hospital details of its view entity
 */
class ClaimSender : j_2<DeliveryHospitalJobEntity, DeliveryHospitalJobViewEntity> {
    override fun apply(entity: DeliveryHospitalJobEntity): DeliveryHospitalJobViewEntity {
        val hospitalEntity = entity.getHospitalEntity()
        return DeliveryHospitalJobViewEntity(
            hospitalId = hospitalEntity.getHospitalId(),
            hospitalName = hospitalEntity.getHospitalName(),
            hospitalAddress = hospitalEntity.getHospitalAddress() ?: "",
            hospitalLogoImageUrl = hospitalEntity.getHospitalLogoImageUri(),
        )
    }
}

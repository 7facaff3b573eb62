package com.dalverex.dayworkapp.presentation.delivery_hospital.claim

/**
 * Hospital details shown for a delivery hospital job
 */
data class DeliveryHospitalJobViewEntity(
    val hospitalId: Int,
    val hospitalName: String,
    val hospitalAddress: String,
    val hospitalLogoImageUrl: String?,
)

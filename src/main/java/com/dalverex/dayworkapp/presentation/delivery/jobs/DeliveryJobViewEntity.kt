/*
 * Holds ready-made labels and shop details for one delivery job; shopImageUrl may be null.
 */
package com.dalverex.dayworkapp.presentation.delivery.jobs

data class DeliveryJobViewEntity(
    val workingTimeLabel: String,
    val paymentLabel: String,
    val shopId: Int,
    val shopName: String,
    val shopAddress: String,
    val shopImageUrl: String?,
    val isExpressUser: Boolean
)

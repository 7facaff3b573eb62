/*
 * Pairs a resolved attendance state with its userShopId and attendanceId.
 */
package com.dalverex.dayworkapp.presentation.delivery.attendance

data class DeliveryAttendanceViewEntity (
    val userShopId: Int,
    val attendanceId: Int,
    val state: DeliveryAttendanceState
)

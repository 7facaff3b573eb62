/*
 * Holds the ids a screen needs together with the resolved check-in or check-out action.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance

class AttendanceState(
    val transporterHospitalId: Int,
    val attendanceId: Int,
    val state: AttendanceState2
)

/*
 * An immutable record of one full-time unit. Recruit count, pay and times are held as strings, and
 * only locationName may be null.
 */
package com.dalverex.dayworkapp.domain.work

data class FullTimeHistoryUnitEntity(
    val fullTimeID: Int,
    val numberOfPeopleRecruiting: String,
    val compensationAmount: String,
    val lat: Double,
    val lng: Double,
    val locationName: String?,
    val locationNameTH: String,
    val locationNameEN: String,
    val startTime: String,
    val endTime: String,
    val imageRequired: Boolean,
    val createdAt: String,
    val workID: Int,
)

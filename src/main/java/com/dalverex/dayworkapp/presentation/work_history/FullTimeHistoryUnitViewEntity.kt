/*
 * Holds the display fields of one full-time work unit, with counts, amounts and times already as
 * strings, coordinates as doubles, three location-name variants and nested OT data.
 */
package com.dalverex.dayworkapp.presentation.work_history

import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity

data class FullTimeHistoryUnitViewEntity(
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
    val timeLabel: String,
    val otViewEntity: OtViewEntity
)

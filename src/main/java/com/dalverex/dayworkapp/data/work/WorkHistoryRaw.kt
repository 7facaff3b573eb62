/*
 * Gson target for one history entry of a work. It carries IDs for the work, unit, user work and
 * status, plus an optional period, the time strings, and nested unit, full-time unit and branch
 * objects.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark values the JSON may omit or send as null. Timestamps stay unparsed strings,
 * and isVerifiedByDW reads the isVerifiedByDaywork key. workPeriodID is the only var, so it can be
 * reassigned after parsing.
 */
@Keep
data class WorkHistoryRaw (
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workUnitID")
    val workUnitID: Int,
    @SerializedName("userWorkID")
    val userWorkID: Int,
    @SerializedName("workStatusID")
    val workStatusID: Int,
    @SerializedName("workPeriodID")
    var workPeriodID: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("companyPicture")
    val companyPicture: String,
    @SerializedName("checkedInAt")
    val checkedInAt: String?,
    @SerializedName("checkedOutAt")
    val checkedOutAt: String?,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("workUnit")
    val workUnit: WorkUnit?,
    @SerializedName("fullTimeUnit")
    val fullTimeUnit: FullTimeUnitRaw?,
    @SerializedName("branch")
    val branch: Branch?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("workAtID")
    val workAtID: Int?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?,
    @SerializedName("isVerifiedByDaywork")
    val isVerifiedByDW: Boolean?,
) {
}

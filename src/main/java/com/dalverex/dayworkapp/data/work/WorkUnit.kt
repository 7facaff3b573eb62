/*
 * Holds one work unit as Gson reads it from JSON. The start, end, registrable, created and updated
 * times stay as raw strings. It also carries coordinates, seat, point and bonus-point values, and
 * a cancel flag with its remark. Optional region, work, group, branch and user-work objects sit
 * alongside their numeric IDs.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkUnit(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("endDatetime")
    val endDatetime: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("point")
    val point: Double,
    @SerializedName("region")
    val region: Region?,
    @SerializedName("userWork")
    val userWork: UserWork?,
    @SerializedName("regionID")
    val regionID: Int,
    @SerializedName("seat")
    val seat: Int,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("startDatetime")
    val startDatetime: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workUnitID")
    val workUnitID: Int,
    @SerializedName("work")
    val work: WorkItem? = null,
    @SerializedName("cancelledRemark")
    val cancelledRemark: String?,
    @SerializedName("workGroupID")
    val workGroupId: Int?,
    @SerializedName("workGroup")
    val workGroup: WorkGroup?,
    @SerializedName("registrable")
    val registrable: Boolean = false,
    @SerializedName("isCancelled")
    val isCancelled: Boolean,
    @SerializedName("branchID")
    val branchId: Int?,
    @SerializedName("pointRefID")
    val pointRefID: Int?,
    @SerializedName("workBranchID")
    val workBranchID: Int?,
    @SerializedName("branch")
    val branch: Branch?,
    @SerializedName("bonusPoint")
    val bonusPoint: Double?,
    @SerializedName("registrableDatetime")
    val registrableDateTime: String?,
    @SerializedName("overtime")
    val overtime: Boolean?
)

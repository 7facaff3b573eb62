/*
 * Defines the JSON shape of a work-leave update for Gson. Each property is written under the key
 * named in its annotation, so renaming a Kotlin property leaves the wire name unchanged.
 */
package com.dalverex.dayworkapp.data.work.leave

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateUserWorkLeave(
    @SerializedName("userWorkLeaveID")
    val userWorkLeaveID: Int,
    @SerializedName("userWorkID")
    val userWorkID: Int,
    @SerializedName("workUnitID")
    val workUnitID: Int?,
    @SerializedName("workGroupID")
    val workGroupID: Int?,
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workLeaveTypeID")
    val workLeaveTypeID: Int?,
    @SerializedName("workLeaveStart")
    val workLeaveStart: String?,
    @SerializedName("workLeaveEnd")
    val workLeaveEnd: String?,
    @SerializedName("wholeTime")
    val wholeTime: Boolean?,
    @SerializedName("requestingRemark")
    val requestingRemark: String?,
    @SerializedName("imageUrl")
    val imageURL: String?
)

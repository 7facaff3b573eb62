/*
 * Holds one user's work record as Gson parses it from JSON. It carries check-in and check-out
 * coordinates, times and status flags, the status and unit IDs, remarks, and optional nested work
 * unit, overtime and leave objects. Times stay as raw strings, and nothing here parses or
 * validates them.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserWork (
    @SerializedName("checkedInLat")       val checkedInLat: Double?,
    @SerializedName("checkedInLng")       val checkedInLng: Double?,
    @SerializedName("checkedInStatus")    val checkedInStatus: Boolean,
    @SerializedName("checkedInTime")      val checkedInTime: String?,
    @SerializedName("checkedOutLat")      val checkedOutLat: Double?,
    @SerializedName("checkedOutLng")      val checkedOutLng: Double?,
    @SerializedName("checkedOutStatus")   val checkedOutStatus: Boolean,
    @SerializedName("checkedOutTime")     val checkedOutTime: String?,
    @SerializedName("createdAt")          val createdAt: String,
    @SerializedName("rejectedRemark")     val rejectedRemark: String?,
    @SerializedName("userWorkID")         val userWorkID: Int,
    @SerializedName("workStatusID")       val workStatusID: Int,
    @SerializedName("workUnitID")         val workUnitID: Int,
    @SerializedName("workUnit")           val workUnits: WorkUnit? = null,
    @SerializedName("failedRemark")       val failedRemark: String?,
    @SerializedName("cancelledRemark")    val cancelledRemark: String?,
    @SerializedName("userOT")             val userOT: OTRaw?,
    @SerializedName("userWorkLeave")      val userWorkLeave: WorkLeaveRaw?,
    @SerializedName("interviewDatetime")  val interviewDatetime: String?,
)

/*
 * Holds one work leave record as Gson reads it from JSON, with each property bound to its key by
 * SerializedName. Only workGroupID and userID are nullable, and the dates workLeaveStart,
 * workLeaveEnd and updatedAt stay raw strings with no parsing here.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class, which reflection-based Gson
 * needs. The imageURL property reads the JSON key imageUrl.
 */
@Keep
data class WorkLeaveRaw(
    @SerializedName("userWorkLeaveID")
    val userWorkLeaveID: Int,
    @SerializedName("workLeaveStart")
    val workLeaveStart: String,
    @SerializedName("workLeaveEnd")
    val workLeaveEnd: String,
    @SerializedName("wholeTime")
    val wholeTime: Boolean,
    @SerializedName("requestingRemark")
    val requestingRemark: String,
    @SerializedName("discardedRemark")
    val discardedRemark: String,
    @SerializedName("rejectedRemark")
    val rejectedRemark: String,
    @SerializedName("imageUrl")
    val imageURL: String,
    @SerializedName("coinsDeducted")
    val coinsDeducted: Int,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("workLeaveStatusID")
    val workLeaveStatusID: Int,
    @SerializedName("workLeaveTypeID")
    val workLeaveTypeID: Int,
    @SerializedName("userWorkID")
    val userWorkID: Int,
    @SerializedName("workUnitID")
    val workUnitID: Int,
    @SerializedName("workGroupID")
    val workGroupID: Int?,
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("userID")
    val userID: Int?
)

/*
 * Mirrors one full-time listing as Gson reads it from JSON, including a nested Branch object.
 * Coordinates arrive as doubles, while times, pay and head count stay as raw strings.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only locationName is nullable, so it alone may come back null. The TH and EN names, and every
 * other field, are declared non-null.
 */
@Keep
data class FullTimeUnitRaw(

    @SerializedName("fullTimeID")
    val fullTimeID: Int,
    @SerializedName("numberOfPeopleRecruiting")
    val numberOfPeopleRecruiting: String,
    @SerializedName("compensationAmount")
    val compensationAmount: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("locationNameTH")
    val locationNameTH: String,
    @SerializedName("locationNameEN")
    val locationNameEN: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("imageRequired")
    val imageRequired: Boolean,
    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("workID")
    val workID: Int,
    @SerializedName("branch")
    val branch: Branch,
)

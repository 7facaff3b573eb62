/*
 * Gson model of one work experience entry; every field is nullable, so JSON keys that are missing
 * come out as null.
 */
package com.dalverex.dayworkapp.data.resume

import com.google.gson.annotations.SerializedName

data class WorkExperienceRaw(
    @SerializedName("company") var company: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("durationTypeID") var durationTypeID: Int?,
    @SerializedName("position") var position: String?,
    @SerializedName("workDuration") var workDuration: Int?
)

/*
 * Gson model of one education level: its numeric ID, its name, and the possibly null list of
 * education entries grouped under it.
 */
package com.dalverex.dayworkapp.data.resume.education

import com.google.gson.annotations.SerializedName

data class EducationContainerRaw(
    @SerializedName("educationLevelID")
    var educationLevelID: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("rsEducations")
    var rsEducations: List<EducationRaw>?
)

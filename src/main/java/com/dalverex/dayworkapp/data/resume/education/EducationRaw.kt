/*
 * Gson model of one education entry, tied to a level by educationLevelID; major and university may
 * be absent, so both are nullable.
 */
package com.dalverex.dayworkapp.data.resume.education

import com.google.gson.annotations.SerializedName

data class EducationRaw(
    @SerializedName("educationLevelID")
    var educationLevelID: Int,
    @SerializedName("major")
    var major: String?,
    @SerializedName("university")
    var university: String?
)

/*
 * Gson request body for saving work experience: a no-experience flag plus the career list.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RequestResumeWorkExperience(
    @SerializedName("noExperience")
    var noExperience: Boolean?,
    @SerializedName("rsCareerhistories")
    var careerList: List<WorkExperienceRaw>?
)

/*
 * Gson request body listing a resume's education entries under the rsEducations key.
 */
package com.dalverex.dayworkapp.data.resume

import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.resume.education.EducationRaw

data class RequestUpdateResumeEducation(
    @SerializedName("rsEducations")
    val rsEducations: List<EducationRaw>
)

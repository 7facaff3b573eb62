/*
 * Top-level Gson envelope of the resume education response; data and error are both nullable, so
 * neither can be assumed present.
 */
package com.dalverex.dayworkapp.data.resume.education

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeEducation(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val data: GetResumeEducationData?,
    @SerializedName("error")
    var error: GetResumeEducationError?
)

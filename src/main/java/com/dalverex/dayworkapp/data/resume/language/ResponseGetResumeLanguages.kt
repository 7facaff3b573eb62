/*
 * Gson response for fetching resume languages; data and error are both nullable, so callers must
 * check which one is present.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeLanguages(
    @SerializedName("apiVersion")
    var apiVersion: String,
    @SerializedName("data")
    val data: GetResumeLanguageData?,
    @SerializedName("error")
    var error: GetResumeLanguageError?
)

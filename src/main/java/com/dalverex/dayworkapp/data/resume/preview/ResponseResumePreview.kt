/*
 * Top-level Gson envelope of the resume preview call, holding an API version string, optional data
 * and an optional error.
 */
package com.dalverex.dayworkapp.data.resume.preview

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseResumePreview(
    @SerializedName("apiVersion") var apiVersion: String?,
    @SerializedName("data") val data: Data?,
    @SerializedName("error") val error: Error?
)

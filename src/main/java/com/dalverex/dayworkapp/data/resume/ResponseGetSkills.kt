/*
 * Gson envelope for a skills fetch: API version, a data block, and an error block, each possibly
 * absent.
 */
package com.dalverex.dayworkapp.data.resume

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetSkills(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    val error: Error?
)

/*
 * Gson envelope for the more-detail response, holding the API version, a Data payload and an
 * Error.
 */
package com.dalverex.dayworkapp.data.resume.detail

import com.google.gson.annotations.SerializedName

data class ResponseGetMoreDetail(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    var error: Error?
)

/*
 * Top-level envelope of the conclusion response, holding the API version, the data payload and any
 * error.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeConclusion(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    var error: Error?
)

/*
 * Gson response for fetching photos; the version, the Data payload and the Error are all nullable.
 */
package com.dalverex.dayworkapp.data.resume.photo

import com.google.gson.annotations.SerializedName

data class ResponseGetPhotos(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    var error: Error?
)

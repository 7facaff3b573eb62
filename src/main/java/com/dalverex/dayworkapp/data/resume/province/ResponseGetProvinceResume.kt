/*
 * Gson envelope for the province response: API version, data payload and error, each possibly
 * null.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class ResponseGetProvinceResume (
    @SerializedName("apiVersion") var apiVersion : String?,
    @SerializedName("data") val data : Data?,
    @SerializedName("error") var error : Error?
)

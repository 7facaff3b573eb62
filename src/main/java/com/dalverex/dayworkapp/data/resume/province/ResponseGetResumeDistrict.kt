/*
 * Gson envelope for the district response, pairing its payload with the district-specific error
 * type.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeDistrict (
    @SerializedName("apiVersion") var apiVersion : String?,
    @SerializedName("data") val data : DistrictItemResponse?,
    @SerializedName("error") var error : DistrictItemError?
)

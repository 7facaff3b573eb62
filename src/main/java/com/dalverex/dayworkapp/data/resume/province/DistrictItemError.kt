/*
 * Gson error object of the district response, with nullable code and message.
 */
package com.dalverex.dayworkapp.data.resume.province

import com.google.gson.annotations.SerializedName

data class DistrictItemError (

    @SerializedName("code") var code : Int?,
    @SerializedName("message") var message : String?
)

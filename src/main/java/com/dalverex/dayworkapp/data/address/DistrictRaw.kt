/*
 * Gson model of one district as the API sends it: its id and name.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DistrictRaw(
    @SerializedName("districtID")
    var districtID: Int?,
    @SerializedName("name")
    var name: String?
)

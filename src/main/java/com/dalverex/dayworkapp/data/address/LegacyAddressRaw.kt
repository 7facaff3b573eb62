/*
 * Holds one flat legacy address record as Gson reads it from JSON, with every field nullable.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LegacyAddressRaw(
    @SerializedName("districtID") var districtID: Int?,
    @SerializedName("districtName") var districtName: String?,
    @SerializedName("provinceID") var provinceID: Int?,
    @SerializedName("provinceName") var provinceName: String?,
    @SerializedName("subDistrictID") var subDistrictID: Int?,
    @SerializedName("subDistrictName") var subDistrictName: String?,
    @SerializedName("zipcode") var zipcode: String?
)

/*
 * Gson model of an address as the API sends it: zipcode, street, and nested province, district and
 * sub-district parts.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddressRaw(
    @SerializedName("zipcode")
    var zipcode: String?,
    @SerializedName("street")
    var street: String?,
    @SerializedName("province")
    var province: ProvinceRaw?,
    @SerializedName("district")
    var district: DistrictRaw?,
    @SerializedName("subDistrict")
    var subDistrict: SubDistrictRaw
)

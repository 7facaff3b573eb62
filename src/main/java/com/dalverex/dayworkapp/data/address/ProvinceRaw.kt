/*
 * Holds one province read by Gson, with its ID and name, both nullable until mapped.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProvinceRaw(
    @SerializedName("name") var name: String?,
    @SerializedName("provinceID") var provinceID: Int?
)

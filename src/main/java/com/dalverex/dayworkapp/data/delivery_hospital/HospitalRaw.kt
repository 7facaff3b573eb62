/*
 * Holds a hospital's image URL, name, ID and feature strings as Gson reads them from JSON.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

/**
 * features may be null, not just empty, when the JSON has no such key.
 */
data class HospitalRaw(
    @SerializedName("imageUrl")
    var imageUrl: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("hospitalID")
    var hospitalID: Int,

    @SerializedName("features")
    var features: List<String>?
)

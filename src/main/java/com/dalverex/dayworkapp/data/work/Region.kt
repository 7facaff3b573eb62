/*
 * Holds a region record parsed by Gson, with each field bound to the JSON key of the same name.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Region(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("regionID")
    val regionID: Int
)

/*
 * Raw country entry from JSON with ID, names, codes and an image URL.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryRaw(
    val countryID: Int,
    val name: String,
    val nativeName: String,
    val alpha3Code: String,
    val nationality: String,
    @SerializedName("imageUrl") val imageURL: String,
    val dialingCode: String,
)

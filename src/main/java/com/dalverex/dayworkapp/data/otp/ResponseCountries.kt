/*
 * Dialing-codes payload whose items list feeds RawToEntityCountriesMapper.
 */
package com.dalverex.dayworkapp.data.otp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCountries(
    @SerializedName("items")
    val items: List<CountryRaw>
)

/*
 * Error part of an address search response, with a nullable numeric code and a nullable message.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchAddressError(

    @SerializedName("code")
    var code: Int?,

    @SerializedName("message")
    var message: String?
)

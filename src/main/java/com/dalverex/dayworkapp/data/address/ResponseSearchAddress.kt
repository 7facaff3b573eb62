/*
 * Gson envelope for an address search response: an API version string, a SearchAddressData payload
 * and a SearchAddressError, all nullable.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSearchAddress(

    @SerializedName("apiVersion")
    var apiVersion: String?,

    @SerializedName("data")
    var data: SearchAddressData?,

    @SerializedName("error")
    var error: SearchAddressError?
)

/*
 * Request body for an address search, serialized by Gson; requestLanguage goes out under the JSON
 * key language.
 */
package com.dalverex.dayworkapp.data.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSearchAddress(

    @SerializedName("mode")
    val mode: Int,

    @SerializedName("searchText")
    val searchText: String,

    @SerializedName("language")
    val requestLanguage: String
)

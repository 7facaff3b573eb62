/*
 * Check-in/check-out response wrapper; Gson fills apiVersion, data and error from matching JSON
 * keys and leaves an absent data or error null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCheckInCheckOut(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CheckInCheckOutData?,
    @SerializedName("error") val error: CheckInCheckOutError?
)

/*
 * Gson model of the user coins reply; data and error are nullable, since either may be missing
 * from the JSON.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserCoins(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: GetUserCoinsData?,
    @SerializedName("error")
    val error: GetUserCoinsError?
)

/*
 * Top-level regions response; getRegions reads data.items, and reads error only when those are
 * null.
 */
package com.dalverex.dayworkapp.data.region

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetRegions(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: GetRegionsData?,
    @SerializedName("error") val error: GetRegionsError?
)

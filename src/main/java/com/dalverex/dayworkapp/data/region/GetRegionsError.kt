/*
 * Error body whose message and code feed the exception getRegions throws.
 */
package com.dalverex.dayworkapp.data.region

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetRegionsError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)

/*
 * An ID card processing reply follows the same shape, with a version string and nullable data and
 * error objects.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseProcessIDCard(
    @SerializedName("apiVersion")val apiVersion: String?,
    @SerializedName("data")val data: ProcessIDCardData?,
    @SerializedName("error")val error: ProcessIDCardError?
)

/*
 * Gson response model for a cases fetch.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so callers must null-check each one.
 */
@Keep
data class ResponseGetCases(
    @SerializedName("apiVersion") var apiVersion: String?,
    @SerializedName("data") var data: GetCasesData?,
    @SerializedName("error") var error: GetCasesError?
)

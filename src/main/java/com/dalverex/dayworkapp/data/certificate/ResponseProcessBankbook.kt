/*
 * A bankbook processing reply carries an API version plus nullable data and error parts, so
 * callers check each before use.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseProcessBankbook(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: ProcessBankbookData?,
    @SerializedName("error") val error: ProcessBankbookError?
)

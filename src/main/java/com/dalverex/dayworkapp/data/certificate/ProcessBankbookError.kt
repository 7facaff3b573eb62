package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Bankbook processing error; message may be null, so fall back on code.
 */
@Keep
/**
 * [ProcessBankbookError]
 *
 * Error object of a bankbook processing response.
 */
data class ProcessBankbookError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)

package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * ID card processing error; message may be null, so fall back on code.
 */
@Keep
/**
 * [ProcessIDCardError]
 *
 * Error object of an ID card processing response.
 */
data class ProcessIDCardError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)

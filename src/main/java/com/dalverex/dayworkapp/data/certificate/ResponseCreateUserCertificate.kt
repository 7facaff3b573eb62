/*
 * Gson reads an apiVersion string plus data and error objects from one response envelope.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so callers check data and error before use.
 */
@Keep
data class ResponseCreateUserCertificate(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: CreateUserCertificateData?,
    @SerializedName("error") val error: CreateUserCertificateError?
)

/*
 * A certificate update reply has a version plus nullable data and error, and callers inspect
 * whichever part is present.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUpdateUserCertificate(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: UpdateUserCertificateData?,
    @SerializedName("error") val error: UpdateUserCertificateError?
)

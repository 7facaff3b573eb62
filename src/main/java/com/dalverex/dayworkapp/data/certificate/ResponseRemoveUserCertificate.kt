/*
 * A certificate removal reply has a nullable data part for the result and a nullable error part
 * for a failure.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseRemoveUserCertificate(
    @SerializedName("apiVersion")val apiVersion: String?,
    @SerializedName("data")val data: RemoveUserCertificateData?,
    @SerializedName("error")val error: RemoveUserCertificateError?
)

/*
 * Top-level Gson envelope for a certificate fetch: data carries the payload and error the failure
 * details, and either may be absent.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeCertificate(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: ResponseGetResumeCertificateData?,
    @SerializedName("error") val error: ResponseGetResumeCertificateError?
)

/*
 * Payload inside ResponseGetResumeCertificate; item holds the certificate list container, next to
 * nullable title and description.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeCertificateData(
    @SerializedName("description") val description: String?,
    @SerializedName("item") val item: ResumeCertificateContainer?,
    @SerializedName("title") val title: String?
)

/*
 * Holds one resume certificate as Gson reads it from JSON, with each key bound by @SerializedName
 * and every property nullable, so callers must handle any missing value.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResumeCertificateRaw(
    @SerializedName("id") val id: Int?,
    @SerializedName("certificateCompany") val certificateCompany: ResumeCertificateCompanyRaw?,
    @SerializedName("certificateCompanyID") val certificateCompanyID: Int?,
    @SerializedName("courseID") val courseID: Int?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("curriculum") val curriculum: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("userID") val userID: String?
)

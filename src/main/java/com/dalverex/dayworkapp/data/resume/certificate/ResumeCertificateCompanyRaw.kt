/*
 * Gson model of a certificate company record, with every field nullable; createdAt is kept as an
 * unparsed string.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResumeCertificateCompanyRaw(
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("name") val name: String?) {

}

/*
 * Gson model of a certificate entry: an integer id plus two nullable name fields read from name
 * and name_eng.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CertificateRaw(
    @SerializedName("certificate_id") val certId: Int,
    @SerializedName("name") val nameTH: String?,
    @SerializedName("name_eng") val nameEN: String?
)

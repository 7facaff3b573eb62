/*
 * Gson maps the keys of a certificate list reply onto a nullable list, a success flag and an
 * optional message.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetCertificate(@SerializedName("model") var model: List<CertificateRaw>?,
                                  @SerializedName("success") val success: Boolean,
                                  @SerializedName("message") val message: String?)

/*
 * Gson fills this from a user certificate list reply; model stays null when that key is absent.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserCertificate(@SerializedName("model") val model: List<UserCertificateRaw>?,
                                      @SerializedName("success") val success: Boolean,
                                      @SerializedName("message") val message: String?)

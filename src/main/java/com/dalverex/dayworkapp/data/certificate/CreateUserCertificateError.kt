/*
 * Gson error model: an integer code and a message that may be null.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class CreateUserCertificateError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)

/*
 * Gson fills an integer code and a message that may be absent or null.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class RemoveUserCertificateError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)

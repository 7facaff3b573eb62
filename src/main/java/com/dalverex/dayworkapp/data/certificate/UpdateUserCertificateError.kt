/*
 * Holds the error code and optional message of a failed update; a missing code key reads as zero.
 */
package com.dalverex.dayworkapp.data.certificate

import com.google.gson.annotations.SerializedName

data class UpdateUserCertificateError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)

/*
 * Error block of the response, with a nullable numeric code and message.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResponseGetResumeCertificateError(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?)

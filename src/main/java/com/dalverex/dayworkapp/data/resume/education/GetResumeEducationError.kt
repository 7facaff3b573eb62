/*
 * Gson model of the response's error object; both code and message are nullable.
 */
package com.dalverex.dayworkapp.data.resume.education

import com.google.gson.annotations.SerializedName

data class GetResumeEducationError(
    @SerializedName("code")
    var code: Int?,
    @SerializedName("message")
    var message: String?
)

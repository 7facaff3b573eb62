/*
 * Gson model of a resume-language error block, holding a code and message.
 */
package com.dalverex.dayworkapp.data.resume.language

import com.google.gson.annotations.SerializedName

data class GetResumeLanguageError (
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String
)

/*
 * Gson model of an error block, with nullable code and message.
 */
package com.dalverex.dayworkapp.data.resume.job_interest

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?
)

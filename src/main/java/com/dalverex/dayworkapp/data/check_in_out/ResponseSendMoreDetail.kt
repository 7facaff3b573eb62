/*
 * Gson response envelope whose fields are all nullable, so data or error may be absent and callers
 * must null-check each.
 */
package com.dalverex.dayworkapp.data.check_in_out

import com.google.gson.annotations.SerializedName

data class ResponseSendMoreDetail(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: SendMoreDetailData?,
    @SerializedName("error") val error: SendMoreDetailError?,
)

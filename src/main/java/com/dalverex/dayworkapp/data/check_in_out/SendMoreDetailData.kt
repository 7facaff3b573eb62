/*
 * Success payload of a send-more-detail response, holding a title and a description string.
 */
package com.dalverex.dayworkapp.data.check_in_out

import com.google.gson.annotations.SerializedName

data class SendMoreDetailData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)

/*
 * Gson model of an ID card processing result: title, description and a ProcessedIDCardInfoRaw
 * under item.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProcessIDCardData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("item") val item: ProcessedIDCardInfoRaw

)

/*
 * Gson model for a bankbook processing result: a title and description, with the account fields
 * nested under item as a ProcessedBankbookInfoRaw.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
/**
 * [ProcessBankbookData] Data of a bankbook processing response.
 */
data class ProcessBankbookData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("item") val item: ProcessedBankbookInfoRaw
)

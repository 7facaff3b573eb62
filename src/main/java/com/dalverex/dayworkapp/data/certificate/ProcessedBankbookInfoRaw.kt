/*
 * Gson model of bankbook account fields that renames bankHolderName and bankAccountNumber to
 * accountName and accountNumber; all three fields may be null.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
/**
 * [ProcessedBankbookInfoRaw]
 *
 * Raw bankbook data of a processing response.
 */
data class ProcessedBankbookInfoRaw(
    @SerializedName("bankHolderName") val accountName: String?,
    @SerializedName("bankAccountNumber") val accountNumber: String?,
    @SerializedName("bankName") val bankName: String?
)

/*
 * Gson model of one bank entry: an integer bankID, optional name, nameTH and nameEN strings, and a
 * required picture string.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankItem(
    @SerializedName("bankID")
    val bankID: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nameTH")
    val nameTH: String?,
    @SerializedName("nameEN")
    val nameEN: String?,
    @SerializedName("picture")
    val picture: String
)

package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Non-null fields do not stop Gson from leaving them null when the JSON omits a key.
 */
@Keep
data class WithdrawError(
  @SerializedName("code")
  val code: Int,

  @SerializedName("message")
  val message: String
)

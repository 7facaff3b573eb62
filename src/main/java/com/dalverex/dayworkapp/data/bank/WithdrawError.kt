/*
 * Gson model of a withdrawal error's numeric code and message, kept from code shrinking.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c

@Keep
data class WithdrawError(
  @c("code")
  val code: Int,

  @c("message")
  val message: String
)

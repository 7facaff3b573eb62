/*
 * Gson model of a withdrawal response's title and description, kept from code shrinking.
 */
package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c

@Keep
data class WithdrawData(
  @c("description")
  val description: String,

  @c("title")
  val title: String
)

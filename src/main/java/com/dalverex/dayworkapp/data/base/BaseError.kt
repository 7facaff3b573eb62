/*
 * Gson model of an API error's nullable code and message.
 */
package com.dalverex.dayworkapp.data.base

import com.google.gson.annotations.SerializedName as c

data class BaseError(
  @c("code")
  var code: Int?,

  @c("message")
  var message: String?
)

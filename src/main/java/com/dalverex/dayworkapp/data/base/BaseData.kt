/*
 * Gson model of a response's nullable title and description fields.
 */
package com.dalverex.dayworkapp.data.base

import com.google.gson.annotations.SerializedName as c

data class BaseData(
  @c("description")
  var description: String?,

  @c("title")
  var title: String?
)

package com.dalverex.dayworkapp.data.bank

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawData(
  @SerializedName("description")
  val description: String,

  @SerializedName("title")
  val title: String
)

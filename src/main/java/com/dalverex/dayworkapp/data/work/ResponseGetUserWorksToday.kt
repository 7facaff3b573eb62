/*
 * Gson target for today's user-work reply, holding an API version and nullable data and error
 * parts.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserWorksToday(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: GetUserWorkTodayData?,

	@SerializedName("error")
	val error: GetUserWorkTodayError?,
)

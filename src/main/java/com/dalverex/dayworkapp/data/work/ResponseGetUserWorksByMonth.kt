/*
 * Gson target for the monthly user-work reply: an API version, then nullable data and error
 * payloads.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetUserWorksByMonth(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: GetUserWorkByMonthData?,

	@SerializedName("error")
	val error: GetUserWorkByMonthError?,

)

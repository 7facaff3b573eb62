/*
 * Gson target for the full-time check-in/check-out reply, with nullable data and error.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseFullTimeCheckInCheckOut(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: FullTimeCheckInCheckOutData?,

	@SerializedName("error")
	val error: FullTimeCheckInCheckOutError?

)

/*
 * Gson target for the create-user-work reply; data and error are nullable, so a reply lacking
 * either still parses.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCreateUserWork(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: CreateUserWorkData?,

	@SerializedName("error")
	val error: CreateUserWorkError?,

)

/*
 * Gson target for the work-histories reply: an API version plus nullable data and error objects.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetWorkHistories(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: GetWorkHistoriesData?,

	@SerializedName("error")
	val error: GetWorkHistoriesError?,

)

/*
 * Gson target for the work-category reply; unlike the other replies, its apiVersion is nullable
 * too.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetWorkCategory(

	@SerializedName("data")
	val data: GetWorkCategoryData?,

	@SerializedName("apiVersion")
	val apiVersion: String?,

	@SerializedName("error")
	val error: GetWorkCategoryError?,

)

/*
 * Gson target for the get-branches reply; the @SerializedName keys keep the JSON names fixed if
 * properties are renamed.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetBranches(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: GetBranchesData?,

	@SerializedName("error")
	val error: GetBranchesError?

)

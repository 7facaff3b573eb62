/*
 * Gson target for the delete-favorite reply; it is a plain class, so it has no generated equals,
 * copy or toString.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ResponseDeleteFavorite(

	@SerializedName("apiVersion")
	val apiVersion: String,

	@SerializedName("data")
	val data: DeleteFavoriteData?,

	@SerializedName("error")
	val error: DeleteFavoriteError?,

)

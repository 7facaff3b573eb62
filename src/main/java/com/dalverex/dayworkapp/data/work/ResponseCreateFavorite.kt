/*
 * Create-favorite reply holding apiVersion plus nullable data and error, mapped by @SerializedName
 * onto the JSON keys of the same names.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCreateFavorite(
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("data") val data: CreateFavoriteData?,
    @SerializedName("error") val error: CreateFavoriteError?
)

/*
 * Blacklist response envelope; every field is nullable, so a key missing from the JSON stays null.
 */
package com.dalverex.dayworkapp.data.user

import com.google.gson.annotations.SerializedName

data class ResponseGetBlackList(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: BlacklistData?,
    @SerializedName("error") val error: BlacklistError?
)

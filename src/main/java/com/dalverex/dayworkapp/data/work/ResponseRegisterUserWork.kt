/*
 * Reply to a user-work registration request, filled by Gson from the JSON keys; data and error are
 * nullable, so either may be missing.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseRegisterUserWork(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: RegisterUserWorkData?,
    @SerializedName("error")
    val error: RegisterUserWorkError?
)

/*
 * Reply to registering work for a group of users; Gson fills it by serialized names, and data or
 * error may be null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseRegisterGroupUserWork (
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: RegisterGroupUserWorkData?,
    @SerializedName("error")
    val error: RegisterGroupUserWorkError?
)

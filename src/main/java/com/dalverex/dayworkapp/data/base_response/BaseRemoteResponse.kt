/*
 * Gson envelope wrapping a remote payload of type T with the API version and a nullable error.
 */
package com.dalverex.dayworkapp.data.base_response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BaseRemoteResponse<T> (
    @SerializedName("apiVersion")
    val apiVersion: String,

    @SerializedName("data")
    val data: T,

    @SerializedName("error")
    val error: ResponseError?)

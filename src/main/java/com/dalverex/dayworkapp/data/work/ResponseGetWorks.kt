/*
 * Gson maps the works-list reply into this class, keeping apiVersion plus nullable data and error
 * parts.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetWorks(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: GetWorksData?,
    @SerializedName("error")
    val error: GetWorksError?
)

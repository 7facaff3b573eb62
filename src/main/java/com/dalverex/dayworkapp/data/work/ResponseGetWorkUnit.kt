/*
 * Gson fills this from the work-unit reply; data and error are both nullable, so check each before
 * use.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetWorkUnit (
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: GetWorkUnitsData?,
    @SerializedName("error")
    val error: GetWorkUnitsError?
)

/*
 * Top-level Gson response for job interests, wrapping a nullable API version, data block and error
 * block.
 */
package com.dalverex.dayworkapp.data.resume.job_interest

import com.google.gson.annotations.SerializedName

data class ResponseGetJobInterest(
    @SerializedName("apiVersion") var apiVersion: String?,
    @SerializedName("data") val data: Data?,
    @SerializedName("error") var error: Error?
)

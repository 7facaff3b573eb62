/*
 * Gson model of a job-interest response's data block: title, description and a nullable item list.
 */
package com.dalverex.dayworkapp.data.resume.job_interest

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("description") var description: String?,
    @SerializedName("items") val items: List<JobInterestRaw>?,
    @SerializedName("title") var title: String?
)

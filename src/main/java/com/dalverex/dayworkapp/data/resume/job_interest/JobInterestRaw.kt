/*
 * Gson model of one job interest: its name, work category ID and whether it is selected.
 */
package com.dalverex.dayworkapp.data.resume.job_interest

import com.google.gson.annotations.SerializedName

data class JobInterestRaw(
    @SerializedName("isSelected") var isSelected: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("workCategoryID") var workCategoryID: Int
)

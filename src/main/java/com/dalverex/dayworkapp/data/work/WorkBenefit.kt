/*
 * Holds one named benefit of a work as read from JSON, linked to that work by workID.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkBenefit(
    @SerializedName("name")             val name: String,
    @SerializedName("workBenefitID")    val workBenefitID: Int,
    @SerializedName("workID")           val workID: Int,
)

/*
 * Carries one qualification name tied to a work by workID, as Gson maps it from JSON.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WorkQualification(
    @SerializedName("name")
    val name: String,
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workQualificationID")
    val workQualificationID: Int
)

/*
 * Gson-mapped numeric code and message; @Keep stops shrinking from renaming fields Gson reads.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckInCheckOutError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)

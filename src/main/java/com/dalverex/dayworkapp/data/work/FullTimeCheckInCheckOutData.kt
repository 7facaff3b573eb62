package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the response received for a full-time check-in or check-out.
 */
@Keep
data class FullTimeCheckInCheckOutData(
    /**
     * The description message of the response.
     */
    @SerializedName("description")
    val description: String,

    /**
     * The title message of the response.
     */
    @SerializedName("title")
    val title: String,

    /**
     * Represents the item containing [FullTimeResultCheckedInCheckedOut].
     */
    @SerializedName("item")
    val resultCheckedInCheckedOut: FullTimeResultCheckedInCheckedOut
)

package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the response received when a favorite has been deleted successfully.
 */
@Keep
data class DeleteFavoriteData(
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
)

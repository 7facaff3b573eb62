package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents the response received when a user Work has been created successfully.
 */
@Keep
data class CreateUserWorkData(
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

package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Represents a day Work contact.
 */
@Keep
data class DayWorkContact(
    /**
     * The creation date and time of the day Work contact.
     */
    @SerializedName("createdAt")
    val createdAt: String,

    /**
     * The ID of the day Work contact.
     */
    @SerializedName("dayworkContactID")
    val dayworkContactID: Int,

    /**
     * The name of the day Work contact.
     */
    @SerializedName("name")
    val name: String,

    /**
     * The phone number of the day Work contact.
     */
    @SerializedName("phone")
    val phone: String
)

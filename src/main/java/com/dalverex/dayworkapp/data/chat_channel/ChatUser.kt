package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A person of a personal chat channel as the server sends it.
 */
@Keep
data class ChatUser(
    @SerializedName("userID") val userID: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)

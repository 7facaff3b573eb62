/*
 * Wraps an announces response whose JSON "item" field is read into an Items value.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseChatGroupAnnounces(
    @SerializedName("item")
    val item: Items
)

/*
 * Reads the JSON "items" array into a property named messages, so callers use that name while the
 * wire key stays items.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseChatGroupMessages(
    @SerializedName("items")
    val messages: List<ChatGroupMessageSnakeCaseRaw>
)

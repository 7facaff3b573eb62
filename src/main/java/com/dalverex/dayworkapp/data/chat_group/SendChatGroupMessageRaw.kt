/*
 * Builds the body for sending one chat group message, with every ID carried as a String.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendChatGroupMessageRaw(
    @SerializedName("x_request_id")
    val xRequestID: String,
    val message: String,
    @SerializedName("work_id")
    val workID: String,
    @SerializedName("message_type")
    val messageType: String,
    @SerializedName("user_id")
    val userID: String,
    @SerializedName("sender_name")
    val senderName: String,
    @SerializedName("sender_role")
    val senderRole: String,
    @SerializedName("chat_group_channel_id")
    val chatGroupChannelID: String,
    @SerializedName("file_name")
    val fileName: String? = null,
)

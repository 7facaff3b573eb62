/*
 * Holds one group chat message read from snake_case keys, mapping each onto a camelCase property
 * through Gson's SerializedName. Unlike the camelCase form, it also carries checked_in_at.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatGroupMessageSnakeCaseRaw(
    @SerializedName("x_request_id")
    val xRequestID: String?,
    val message: String,

    @SerializedName("work_id")
    val workID: Int,

    @SerializedName("message_type")
    val messageType: String,

    @SerializedName("user_id")
    val userID: String?,

    @SerializedName("sender_name")
    val senderName: String?,

    @SerializedName("sender_role")
    val senderRole: String,

    @SerializedName("chat_group_channel_id")
    val chatGroupChannelID: Int?,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("file_name")
    val fileName: String? = null,

    @SerializedName("daywork_admin_id")
    val dayworkAdminID: Int? = null,

    @SerializedName("messaging_type")
    val messagingType: String? = null,

    @SerializedName("system_type")
    val systemType: String? = null,

    @SerializedName("checked_in_at")
    val checkedInAt: String? = null,

    @SerializedName("chat_group_announce_id")
    val chatGroupAnnounceID: Int? = null,
)

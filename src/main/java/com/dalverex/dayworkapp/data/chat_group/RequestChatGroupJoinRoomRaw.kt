/*
 * Gson request body for joining a work's chat room, serialized with the keys username, work_id and
 * role_type.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestChatGroupJoinRoomRaw(
    @SerializedName("username")
    val userName: String,
    @SerializedName("work_id")
    val workID: String,
    @SerializedName("role_type")
    val role: String
)

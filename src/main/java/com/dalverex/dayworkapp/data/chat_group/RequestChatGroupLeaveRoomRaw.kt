/*
 * Gson request body for leaving a work's chat room, sent as work_id.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestChatGroupLeaveRoomRaw(
    @SerializedName("work_id")
    val workID: String
)

/*
 * Gson reads one chat channel entry into this shape. The mapper turns its type ID, work ID and
 * work fields into a ChatChannelEntity. The JSON key "user" fills firstUser.
 */
package com.dalverex.dayworkapp.data.chat_channel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.work.WorkItem

@Keep
data class GetChatChannelItem(
    @SerializedName("chatChannelID") val chatChannelID: Int,
    @SerializedName("chatPersonalID") val chatPersonalID: Int,
    @SerializedName("chatTypeID") val chatTypeID: Int,
    @SerializedName("user") val firstUser: ChatUser?,
    @SerializedName("otherUsers") val otherUsers: List<ChatUser>?,
    @SerializedName("workID") val workID: Int?,
    @SerializedName("work") val work: WorkItem?
)

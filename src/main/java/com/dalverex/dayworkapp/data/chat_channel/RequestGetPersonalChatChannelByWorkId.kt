/*
 * Request body that carries a work ID under the JSON key workID.
 */
package com.dalverex.dayworkapp.data.chat_channel

import com.google.gson.annotations.SerializedName

data class RequestGetPersonalChatChannelByWorkId(
    @SerializedName("workID") val workId: Int
)

/*
 * Gson wrapper whose announces array holds camel-case chat group message payloads.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Items(
    @SerializedName("announces")
    val announces: List<ChatGroupMessageCamelCaseRaw>,
)

/*
 * Gson payload for a group's membership: a count plus separate user and admin lists, read by the
 * channel members mapper.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @SerializedName("count")
    val count: Int,
    @SerializedName("users")
    val users: List<ChatGroupUserRaw>,
    @SerializedName("admins")
    val admins: List<ChatGroupAdminRaw>,
)

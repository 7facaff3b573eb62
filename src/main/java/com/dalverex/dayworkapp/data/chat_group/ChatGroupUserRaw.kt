/*
 * Gson-deserialized chat group user; JSON key imageUrl fills imageURL, and the other keys match
 * the property names.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatGroupUserRaw(
    val userID: String,
    val firstName: String,
    val lastName: String,
    @SerializedName("imageUrl")
    val imageURL: String
)

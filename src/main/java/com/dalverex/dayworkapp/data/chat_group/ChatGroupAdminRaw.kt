/*
 * Holds one admin record as an id, username, name and picture string.
 */
package com.dalverex.dayworkapp.data.chat_group

import androidx.annotation.Keep

@Keep
data class ChatGroupAdminRaw (
    val id: Int,
    val username: String,
    val name: String,
    val picture: String
)

package com.dalverex.dayworkapp.presentation.chat

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable input to start a chat for a work.
 */
@Parcelize
data class InitChatInput(
    val workId: Int,
    val senderName: String,
    val subSenderName: String,
    val defaultSenderProperties: DefaultSenderProperties,
) : Parcelable

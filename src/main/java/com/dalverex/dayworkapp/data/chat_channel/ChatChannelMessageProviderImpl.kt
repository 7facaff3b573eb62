package com.dalverex.dayworkapp.data.chat_channel

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelMarker

/**
 * The chat channel texts, read from the app's resources.
 */
class ChatChannelMessageProviderImpl @Inject constructor(val context: Context) : ChatChannelMarker

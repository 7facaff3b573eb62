package com.dalverex.dayworkapp.data.chat_channel

import android.content.Context
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelMarker

/**
 * The chat channel texts, read from the app's resources.
 */
class ChatChannelMessageProviderImpl(val context: Context) : ChatChannelMarker

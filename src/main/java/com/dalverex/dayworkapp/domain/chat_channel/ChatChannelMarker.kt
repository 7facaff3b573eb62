package com.dalverex.dayworkapp.domain.chat_channel

/**
 * Supplies the texts of the chat channel data layer; bound to ChatChannelMessageProviderImpl.
 */
interface ChatChannelMarker

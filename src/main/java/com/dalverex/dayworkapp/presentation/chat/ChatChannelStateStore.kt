/*
 * Keeps the chat channel state for the chat activity scope, starting from NoneViewType before any
 * channel loads.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.di.ChatActivityScope
import com.dalverex.dayworkapp.data.ReactiveStore

@ChatActivityScope
class ChatChannelStateStore @Inject constructor() : ReactiveStore<ChatState>() {
    init {
        super.setValue(NoneViewType)
    }
}

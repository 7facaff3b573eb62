/*
 * Holds the chat screen's current ChatState2 in a ReactiveStore, one per ChatActivityScope, seeded
 * with InitialChatViewState at construction.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import com.dalverex.dayworkapp.core.di.ChatActivityScope
import com.dalverex.dayworkapp.data.ReactiveStore

@ChatActivityScope
class ChatStateStore @Inject constructor() : ReactiveStore<ChatState2>() {

    init {
        setValue(InitialChatViewState)
    }
}

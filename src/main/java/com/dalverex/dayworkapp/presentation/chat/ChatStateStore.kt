package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.data.ReactiveStore

class ChatStateStore : ReactiveStore<ChatState2>() {

    /**
     * The store is seeded here, so the first reader gets a value before any update arrives.
     */
    init {
        setValue(InitialChatViewState)
    }
}

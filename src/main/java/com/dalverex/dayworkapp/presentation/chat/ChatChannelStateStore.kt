package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.data.ReactiveStore

class ChatChannelStateStore : ReactiveStore<ChatState>() {
    init {
        // Seeds a value so that the combined stream in the presenter can emit before any channel
        // is loaded.
        super.setValue(NoneViewType)
    }
}

package com.dalverex.dayworkapp.presentation.chat

import com.dalverex.dayworkapp.core.model.Outcome

/**
 * Sealed class for Chat Channel outcome
 */
sealed class ChatChannelError : Outcome.Idle() {
    /**
     * The message may be null when the lookup gives no detail.
     */
    data class ChannelNotFound(val message: String?) : ChatChannelError()
}

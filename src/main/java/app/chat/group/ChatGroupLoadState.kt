/*
 * Loading states for paging chat messages: idle, loading more with a size, or done.
 */
package app.chat.group

sealed class ChatGroupLoadState {

    object ChatGroupLoadIdle: ChatGroupLoadState()
    data class LoadMoreChatMessages(val incomingSize: Int): ChatGroupLoadState()
    object ChatGroupLoadDone: ChatGroupLoadState()
}

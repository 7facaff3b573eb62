/*
 * Pairs a batch of group messages with the load state that came with it.
 */
package app.chat.group

data class ChatGroupMessageDocument (
    val flag: ChatGroupLoadState,
    val messages: List<ChatGroupMessage>
)

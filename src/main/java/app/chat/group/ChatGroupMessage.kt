/*
 * Common base for all group chat messages: text, a task status type and a Long sending time.
 */
package app.chat.group

abstract class ChatGroupMessage {
    abstract val message: String
    abstract val messageType: ChatTaskStatus
    abstract val sendingTime: Long
}

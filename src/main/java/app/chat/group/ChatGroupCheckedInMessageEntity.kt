/*
 * A check-in message in a work's group chat, recording when the check-in happened and the sender's
 * name.
 */
package app.chat.group

data class ChatGroupCheckedInMessageEntity (
    val workID: Int,
    override val message: String,
    override val messageType: ChatTaskStatus,
    override val sendingTime: Long,
    val checkedInAt: String,
    val senderName: String
): ChatGroupMessage()

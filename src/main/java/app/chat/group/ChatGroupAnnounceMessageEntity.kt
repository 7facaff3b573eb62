/*
 * An announcement message in a work's group chat, tagged with its own announcement id.
 */
package app.chat.group

data class ChatGroupAnnounceMessageEntity (
    val workID: Int,
    override val message: String,
    override val messageType: ChatTaskStatus,
    override val sendingTime: Long,
    val announceID: Int
): ChatGroupMessage()

/*
 * A join-group message for a work; its channel id may be null.
 */
package app.chat.group

data class ChatGroupJoinGroupMessageEntity (
    val workID: Int,
    override val message: String,
    override val messageType: ChatTaskStatus,
    override val sendingTime: Long,
    val chatGroupChannelID: Int?
): ChatGroupMessage()

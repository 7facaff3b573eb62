/*
 * A regular message in a group channel. The sender is given by a nullable uid or a nullable admin
 * id, along with a request id, creation time and an optional file name.
 */
package app.chat.group

data class ChatGroupNormalMessageEntity (
        val workID: Int,
        override val message: String,
        override val messageType: ChatTaskStatus,
        override val sendingTime: Long,
        val xRequestID: String,
        val senderUID: String?,
        val senderAdminID: Int?,
        val senderName: String,
        val chatGroupChannelID: Int,
        val createdAt: String,
        val fileName: String?
): ChatGroupMessage()

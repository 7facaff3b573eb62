/*
 * Summary of one work's group chat channel. The latest message text, type, sender, times, read
 * flag and hidden announcement id are vars, so an entry can be updated in place when a new message
 * arrives.
 */
package app.chat.group

data class ChatGroupChannelEntity (
        val chatChannelID: Int,
        val workID: Int,
        val workName: String,
        val branchName: String,
        val companyPicture: String?,
        var message: String,
        var messageType: ChatTaskStatus,
        var senderUID: String?,
        var sendingTime: Long,
        var lastMessageAt: String?,
        var isRead: Boolean,
        val createdAt: String,
        val isVerifiedByDW: Boolean,
        var hideAnnounceID: Int?
)

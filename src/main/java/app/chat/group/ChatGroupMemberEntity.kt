/*
 * One group member, where the uid or admin id may be null and isAdmin marks admins.
 */
package app.chat.group

data class ChatGroupMemberEntity (
    val uid: String?,
    val adminID: Int?,
    val memberName: String,
    val memberImageURL: String?,
    val isAdmin: Boolean
)

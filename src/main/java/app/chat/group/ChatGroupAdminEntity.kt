/*
 * Holds one group admin's numeric id, username, display name and picture string.
 */
package app.chat.group

data class ChatGroupAdminEntity (
    val id: Int,
    val username: String,
    val name: String,
    val picture: String
)

/*
 * Query for one page of a channel's messages, filtered by the search text.
 */
package app.chat.group

data class RequestChatGroupMessageEntity(
    val chatGroupChannelID: Int,
    val page: Int,
    val perPage: Int,
    val searchText: String
)

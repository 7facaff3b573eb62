/*
 * Three fixed sender kinds, each carrying a lowercase label string.
 */
package app.chat.group

sealed class ChatSenderType(val label: String) {

    object Admin : ChatSenderType("admin")

    object User : ChatSenderType("user")

    object System : ChatSenderType("system")
}

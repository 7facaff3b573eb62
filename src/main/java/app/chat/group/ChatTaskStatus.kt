/*
 * Three task states with no data: pending, running and done.
 */
package app.chat.group

sealed class ChatTaskStatus {

    object Pending : ChatTaskStatus()

    object Running : ChatTaskStatus()

    object Done : ChatTaskStatus()

}

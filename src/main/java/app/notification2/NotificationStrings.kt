package app.notification2

/**
 * Contains all the [Notification] module string like error message, title and stuff.
 *
 *
 */
interface NotificationStrings {

    /**
     * For cases when the notification message is empty (null or empty String).
     *
     * @return Message for empty message cases.
     */
    fun getNotificationMessageEmpty(): String
}

package app.notification

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * A [NotificationRepository] interface that provides the notifications.
 */

interface NotificationRepository {
    /**
     * Fetches the notifications.
     *
     * @return A [Completable] that completes or emits an error.
     */
    fun fetchNotification(): Completable

    /**
     * Retrieve data as flat [NotificationEntity]s.
     *
     * @return A [Flowable] that emits a list of [NotificationEntity]s.
     */
    fun retrieveNotification(): Flowable<List<NotificationEntity>>

    /**
     * Retrieves the number of unread notifications.
     *
     * @return A [Flowable] that emits the unread count.
     */
    fun retrieveNotificationUnreadCount(): Flowable<Int>

    /**
     * Marks a notification as read.
     *
     * @return A [Single] that emits a [Placeholder] or an error.
     */
    fun setNotificationReadFlag(notificationId: Int): Single<Placeholder>

    /**
     * Marks the given notifications as read.
     *
     * @return A [Single] that emits a [Placeholder] or an error.
     */
    fun setNotificationReadFlags(notificationIdList: List<Int>): Single<Placeholder>
}

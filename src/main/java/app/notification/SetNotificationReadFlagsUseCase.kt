/*
 * Marks a batch of notifications as read by passing the id list straight to the repository, and
 * the Single emits a Placeholder on success or an error.
 */
package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Marks the notifications with the given ids as read.
 */

class SetNotificationReadFlagsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : SingleUseCase<List<Int>, Placeholder>() {
    /**
     * The list is forwarded as is; empty or duplicate ids are not filtered here.
     */
    override fun buildUseCase(param: List<Int>): Single<Placeholder> {
        return notificationRepository.setNotificationReadFlags(param)
    }
}

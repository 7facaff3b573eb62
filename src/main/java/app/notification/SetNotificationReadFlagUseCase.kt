package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Marks one notification as read by id; the Single emits a Placeholder on success or an error.
 */
class SetNotificationReadFlagUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : SingleUseCase<Int, Placeholder>() {
    override fun buildUseCase(param: Int): Single<Placeholder> {
        return setReadFlag(param)
    }

    /**
     * Marks the notification with the given id as read.
     *
     * @return A [Single] that emits a [Placeholder] or an error.
     */
    protected fun setReadFlag(notificationId: Int): Single<Placeholder> {
        return notificationRepository.setNotificationReadFlag(notificationId)
    }
}

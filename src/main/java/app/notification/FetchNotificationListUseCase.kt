/*
 * Wraps the repository's notification stream as a Flowable use case: the Placeholder parameter is
 * unused, and each build returns retrieveNotification's Flowable of NotificationEntity lists
 * directly.
 */
package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class FetchNotificationListUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : FlowableUseCase<Placeholder, List<NotificationEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<List<NotificationEntity>> {
        return notificationRepository.retrieveNotification()
    }

}

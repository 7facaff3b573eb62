/*
 * Starts a notification fetch as a Completable use case, so callers see only completion or an
 * error, and ignores its Placeholder parameter.
 */
package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return notificationRepository.fetchNotification()
    }

}

/*
 * Exposes the news list as a single-shot use case: the Placeholder parameter is ignored and the
 * repository's getNews Single is returned unchanged.
 */
package app.news

import javax.inject.Inject
import app.notification.NotificationEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class FetchNewsUseCase @Inject constructor(
    private val newsRepository: NewsRepository
) : SingleUseCase<Placeholder, List<NotificationEntity>>() {
    override fun buildUseCase(param: Placeholder): Single<List<NotificationEntity>> {
        return newsRepository.getNews()
    }

}

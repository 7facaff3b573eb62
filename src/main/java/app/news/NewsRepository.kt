package app.news

import app.notification.NotificationEntity
import io.reactivex.Single

/**
 * A [NewsRepository] interface that provides the news.
 */

interface NewsRepository {
    /**
     * Fetches the news as [NotificationEntity]s.
     *
     * @return A [Single] that emits a list of [NotificationEntity]s.
     */
    fun getNews(): Single<List<NotificationEntity>>
}

/*
 * Gives the app layer news by fetching raw notification items from the remote source and
 * converting each one into a notification entity.
 */
package com.dalverex.dayworkapp.data.news

import javax.inject.Inject
import app.news.NewsRepository
import app.notification.NotificationEntity
import com.dalverex.dayworkapp.data.notification.RawToEntityNotificationMapper
import io.reactivex.Single

class NewsRepositoryImpl @Inject constructor(
    private val newsRemoteDataSource: NewsRemoteDataSource,
    private val rawToEntityNotificationMapper: RawToEntityNotificationMapper
) : NewsRepository {
    override fun getNews(): Single<List<NotificationEntity>> {
        return newsRemoteDataSource.get(Unit)
                .map { data -> data.map { item -> rawToEntityNotificationMapper.apply(item) } }
    }

}

/*
 * Loads the signed-in user's notifications from the API and keeps them in a reactive store that
 * other callers observe. Every network call first gets a Firebase token from the token loader,
 * then calls ApiService with the app language or the notification ids plus that token on the io
 * scheduler, passing failures through mapSingleNetworkErrors. fetchNotification turns the raw
 * items into entities and writes the list into the store, and retrieveNotification and the unread
 * count read that same store. The read-flag calls only tell the server and return a placeholder,
 * so the store changes only when a later fetch runs.
 */
package com.dalverex.dayworkapp.data.notification

import javax.inject.Inject
import app.account.usecase.LanguageProvider
import app.network.error.ApiException2.UnhandledApiException
import app.notification.NotificationEntity
import app.notification.NotificationRepository
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as None
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificationRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val rawToEntityNotificationMapper: RawToEntityNotificationMapper,
    private val languageProvider: LanguageProvider,
    private val notificationReactiveStore: NotificationReactiveStore,
    private val schedulerProvider: SchedulerProvider
) : NotificationRepository {

    /**
     * Completes once the store holds the new list, and errors if the token, the request or the
     * mapping fails.
     */
    override fun fetchNotification(): Completable {
        return getUserFireBaseToken.execute(None())
            .flatMap {
                apiService.getNotifications(
                    languageProvider.getAppLanguage(),
                    it.requireData()
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // A response whose data or item list is null counts as a failure and takes its
                // message and code from the error field, which may itself be null; an empty item
                // list is not a failure and stores an empty list.
                if (it.data?.items != null) {
                    val list: MutableList<NotificationEntity> = ArrayList()
                    for (item in it.data?.items!!) {
                        list.add(rawToEntityNotificationMapper.apply(item))
                    }
                    return@map list
                } else {
                    throw UnhandledApiException(it.error?.message, it.error?.code)
                }
            }
            .flatMapCompletable {
                // Replaces the whole stored list instead of merging it with the earlier one.
                notificationReactiveStore.value = it
                Completable.complete()
            }
    }

    /**
     * Runs the same request and mapping as fetchNotification but returns the list without writing
     * it to the store.
     */
    fun getNotifications(): Single<List<NotificationEntity>> {
        return getUserFireBaseToken.execute(None())
            .flatMap {
                apiService.getNotifications(
                    languageProvider.getAppLanguage(),
                    it.requireData()
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                if (it.data?.items != null) {
                    val list: MutableList<NotificationEntity> = ArrayList()
                    for (item in it.data?.items!!) {
                        list.add(rawToEntityNotificationMapper.apply(item))
                    }
                    return@map list
                } else {
                    throw UnhandledApiException(it.error?.message, it.error?.code)
                }
            }
    }

    override fun retrieveNotification(): Flowable<List<NotificationEntity>> {
        return notificationReactiveStore.retrieve()
    }

    /**
     * Counts entries whose isReadStatus is false, so a stored list of three with one read gives 2,
     * and emits again each time the store emits.
     */
    override fun retrieveNotificationUnreadCount(): Flowable<Int> {
        return notificationReactiveStore.retrieve()
            .map { list ->
                list.count { each -> !each.isReadStatus } }
    }

    /**
     * Emits a placeholder once the server accepts the flag and drops the response body.
     */
    override fun setNotificationReadFlag(notificationId: Int) = getUserFireBaseToken
        .execute(None())
        .flatMap {
            apiService.setNotificationReadFlag(notificationId, it.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }
        .map {
        None()
    }

    /**
     * Sends all ids in one request body, where they are serialized under the key "IDs".
     */
    override fun setNotificationReadFlags(notificationIds: List<Int>) = getUserFireBaseToken
        .execute(None())
        .flatMap {
            apiService.setNotificationReadFlags(RequestSetReadNotificationFlags(notificationIds), it.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(Schedulers.io())
        }
        .map {
            None()
        }
}

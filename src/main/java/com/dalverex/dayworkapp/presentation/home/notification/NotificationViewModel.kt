/*
 * Keeps the notification list for the screen up to date. At construction it subscribes to the list
 * use case and maps each emitted element to a row. An empty list or an error becomes a single
 * empty-state row. It then starts a fetch that only reports loading and errors.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.notification2.NotificationStrings
import app.notification.FetchNotificationListUseCase
import app.notification.FetchNotificationUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class NotificationViewModel @Inject constructor(
    retrieveNotificationUseCase: FetchNotificationListUseCase,
    private val fetchNotificationUseCase: FetchNotificationUseCase,
    private val entityToViewNotificationMapper: NotificationItemMapper,
    private val notificationMessageProvider: NotificationStrings
) : BaseViewModel() {
    val notifications: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    init {
        // The subscription starts before the first fetch, so the list is already being watched
        // when the fetch runs.
        disposables += retrieveNotificationUseCase()
            .map { notificationIds ->
                notificationIds.map { notificationId ->
                    entityToViewNotificationMapper.apply(notificationId)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty result shows the placeholder message instead of a blank list.
                if (it.isNotEmpty()) {
                    notifications.value = it
                } else {
                    notifications.value =
                        listOf(EmptyViewEntity(notificationMessageProvider.getNotificationMessageEmpty()))
                }
            }, {
                // A stream error also shows the placeholder, and the subscription ends here.
                notifications.value =
                    listOf(EmptyViewEntity(notificationMessageProvider.getNotificationMessageEmpty()))
            })

        fetchNotifications()
    }

    /**
     * Can be called again, for example to refresh. Each call adds a new disposable to the shared
     * set.
     */
    fun fetchNotifications() {
        // The loading state is posted when the fetch subscribes and cleared in `doFinally`,
        // whether the fetch succeeds or fails.
        disposables += fetchNotificationUseCase.execute(Placeholder())
            .doOnSubscribe {
                postLoading()
            }
            .doFinally {
                postDone()
            }
            .doOnError {
                // Errors are reported here. The empty error lambda in `subscribe` keeps RxJava
                // from treating the error as unhandled.
                handleError(it)
            }
            .subscribe({
                Timber.d("Fetching notification successfully!")
            }, { })
    }

}

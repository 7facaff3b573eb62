/*
 * Runs a notification refresh as background work. enqueueWork schedules the service under a fixed
 * job ID, and onHandleWork runs the injected FetchNotificationUseCase and logs whether it
 * succeeded or failed. The worker thread waits on a latch until the fetch ends, and onDestroy
 * disposes any subscription that is still running.
 */
package com.dalverex.dayworkapp.data.notification

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.notification.FetchNotificationUseCase
import dagger.android.AndroidInjection
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import timber.log.Timber

class NotificationRefresherService : JobIntentService() {

    @Inject
    lateinit var fetchNotificationUseCase: FetchNotificationUseCase

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // This fills the lateinit field; without it, onHandleWork would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // Subscribes and waits until the fetch terminates or is disposed, so the work is held
        // until the request completes.
        val latch = CountDownLatch(1)
        val disposable = fetchNotificationUseCase()
            .doFinally { latch.countDown() }
            .subscribe({
                Timber.d("Refresh notification list completed!")
            }, { e ->
                Timber.e("Failed on refreshing  notification list: ${e.message}")
            })

        // Held so it can be disposed when the service is destroyed.
        compositeDisposable += disposable
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {

        /**
         * JobIntentService expects every enqueue for this service class to use the same job ID.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 29315

        fun enqueueWork(context: Context) {
            enqueueWork(
                context, NotificationRefresherService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE, Intent()
            )
        }
    }
}

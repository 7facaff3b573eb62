/*
 * Marks one notification as read in the background and then reloads the notification list.
 * enqueueWork puts the id into an intent extra under the job id, and onHandleWork reads it back,
 * runs the read-flag use case followed by the fetch use case, and blocks on a latch until either
 * callback fires. Dependencies are injected in onCreate, before any work reaches onHandleWork.
 */
package com.dalverex.dayworkapp.data.notification

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.notification.FetchNotificationUseCase
import app.notification.SetNotificationReadFlagUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as None
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class NotificationUpdateFlagService : JobIntentService() {
    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var setNotificationReadUseCase: SetNotificationReadFlagUseCase
    @Inject
    lateinit var fetchNotificationUseCase: FetchNotificationUseCase

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit use cases are set before the
        // service starts handling work.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // -1 stands for a missing extra, and an intent with it is skipped without any request.
        val notificationId = intent.getIntExtra("NOTIFICATION_ID_CODE", -1)

        if (notificationId != -1) {
            val latch = CountDownLatch(1)
            compositeDisposable.add(setNotificationReadUseCase.execute(notificationId)
                .flatMapCompletable {
                    return@flatMapCompletable fetchNotificationUseCase.execute(None())
                }
                .subscribe(
                    {
                        Timber.d("Set read flag on notification id %d: complete!", notificationId)
                        latch.countDown()
                    },
                    {
                        Timber.e("Failed on setting read flag on notification id $notificationId, ${it.message}")
                        // Both callbacks count down, so await returns after a failure as well as
                        // after success.
                        latch.countDown()
                    }
                )
            )
            // The work stays open until the chain ends, so the job is not finished early.
            latch.await()
        }
    }

    companion object {
        /**
         * The same job id is passed on every enqueue, as JobIntentService expects one fixed id per
         * service class.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 38693

        fun enqueueWork(context: Context, notificationId: Int) {
            // The intent needs no target, because the service class passed to enqueueWork decides
            // where it is delivered.
            val intent = Intent()
            intent.putExtra("NOTIFICATION_ID_CODE", notificationId)
            enqueueWork(
                context,
                NotificationUpdateFlagService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE,
                intent
            )
        }
    }
}

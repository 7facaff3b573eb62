/*
 * Refreshes the current user in the background as a JobIntentService job. onCreate injects the
 * fetch use case; onHandleWork subscribes to it and holds its worker thread on a latch until the
 * fetch ends, so the job is not finished early; onDestroy disposes any pending fetch.
 */
package com.dalverex.dayworkapp.data.user

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.user.FetchUserUseCase
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/**
 * Service that refreshes the current user.
 */
class UserRefresherService : JobIntentService() {

    companion object {
        /**
         * The same id must be used on every enqueue of this service class.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 0x8381 //33665

        fun enqueueWork(context: Context) {
            enqueueWork(
                context,
                UserRefresherService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE,
                Intent()
            )
        }
    }

    @Inject
    lateinit var fetchUserUseCase: FetchUserUseCase

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injection comes before super.onCreate so the use case is set before any work runs.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * The work is held until the fetch ends; the subscription is cleared with the service.
     */
    override fun onHandleWork(intent: Intent) {
        val latch = CountDownLatch(1)
        // doFinally releases the latch on success, error or disposal; errors are only logged.
        compositeDisposable.add(fetchUserUseCase().doFinally { latch.countDown() }.subscribe(
            { Timber.d("Refresh user completed!") },
            { e -> Timber.e("Failed on refreshing user: ${e.message}") }
        ))
        // Returning from onHandleWork ends the job.
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

}

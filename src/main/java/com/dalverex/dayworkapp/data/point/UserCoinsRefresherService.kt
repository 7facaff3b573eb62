/*
 * Refreshes the user's coins in the background by running FetchUserCoinsUseCase once for each
 * enqueued work item. Callers go through enqueueWork. The framework then creates the service, and
 * onCreate injects the use case before onHandleWork runs on a worker thread. onHandleWork keeps
 * that thread waiting on a latch until the fetch ends. The subscription is kept in a composite so
 * that onDestroy can dispose of it.
 */
package com.dalverex.dayworkapp.data.point

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.coins.FetchUserCoinsUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class UserCoinsRefresherService : JobIntentService() {

    companion object {
        /**
         * JobIntentService needs the same id on every enqueue of this class, distinct from other
         * services' ids.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 37447

        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(
                context,
                UserCoinsRefresherService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE,
                Intent()
            )
        }
    }

    @Inject
    lateinit var fetchUserCoinsUseCase: FetchUserCoinsUseCase

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injection comes before super.onCreate, so the use case is set before any work is
        // handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // The work is held until the fetch ends. Both the completion and the failure are only
        // logged.
        val latch = CountDownLatch(1)
        val disposable = fetchUserCoinsUseCase()
            .doFinally { latch.countDown() }
            .subscribe(
                Action { timber.log.Timber.d("Refresh user coins completed!") },
                Consumer<Throwable> { throwable -> timber.log.Timber.e("Failed on refreshing user coins: ${throwable.message}") }
            )

        compositeDisposable += disposable
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}

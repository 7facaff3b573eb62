/*
 * Refreshes the user's coin transactions in the background by running FetchCoinsTransactionUseCase
 * each time work is enqueued. enqueueWork is the entry point. onCreate injects the use case, and
 * then onHandleWork starts the fetch and waits on a latch so the job stays active until the fetch
 * finishes. onDestroy clears the held subscription.
 */
package com.dalverex.dayworkapp.data.point

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.coins.FetchCoinsTransactionUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class UserCoinsTransactionRefresherService : JobIntentService() {

    companion object {
        /**
         * Fixed job id used on every enqueue of this service; JobIntentService expects it to stay
         * stable for the class.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 25488

        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(
                context,
                UserCoinsTransactionRefresherService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE,
                Intent()
            )
        }
    }

    @Inject
    lateinit var fetchCoinsTransactionUseCase: FetchCoinsTransactionUseCase

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injecting first ensures fetchCoinsTransactionUseCase is set before onHandleWork reads
        // it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // The work is held until the fetch ends. A failure is only logged, and the job is not
        // retried.
        val latch = CountDownLatch(1)
        val disposable = fetchCoinsTransactionUseCase()
            .doFinally { latch.countDown() }
            .subscribe(
                Action {
                    timber.log.Timber.d("Refresh user coins transaction completed!")
                },
                Consumer<Throwable> { throwable -> timber.log.Timber.e("Failed on refreshing user coins transaction: ${throwable.message}") })

        compositeDisposable += disposable
        // doFinally counts down on completion, error or disposal, so this wait ends in each of
        // those cases.
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}

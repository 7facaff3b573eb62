/*
 * Background JobIntentService that refreshes registered jobs by running LoadRegisteredWorksUseCase
 * once per enqueued request. Callers start it only through the companion enqueueWork, which passes
 * a fixed job id and an empty Intent. onCreate injects the use case before anything else runs.
 * onHandleWork subscribes and blocks its worker thread until the fetch ends, and onDestroy clears
 * the subscription held in the shared CompositeDisposable.
 */
package com.dalverex.dayworkapp.data.work

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import timber.log.Timber

class MyJobsRefresherService: JobIntentService() {

    @Inject lateinit var fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injection must run before super.onCreate so the use case field is set before any work is
        // handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    companion object{
        /**
         * JobIntentService expects every enqueue for the same service class to use the same job
         * id.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 34146

        fun enqueueWork(context: Context){
            enqueueWork(context, MyJobsRefresherService::class.java, UNIQUE_JOB_ID_FOR_THIS_SERVICE, Intent())
        }

    }

    override fun onHandleWork(intent: Intent) {
        // The result is only logged; failures are logged with their message and never rethrown.
        // The work is held until the fetch ends, and the subscription is cleared with the service.
        val latch = CountDownLatch(1)
        // doFinally runs after success, error or disposal, so the latch is released on each path
        // and await cannot wait forever.
        compositeDisposable+=fetchRegisteredWorkUseCase().doFinally { latch.countDown() }.subscribe(
            {Timber.d("Refresh registered jobs completed!")},
            {error -> Timber.e("Failed on refreshing registered jobs: ${error.message}")}
        )
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}

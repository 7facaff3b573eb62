/*
 * Refreshes the user's certificates in the background. enqueueWork schedules the job, and onCreate
 * injects the fetch use case. onHandleWork subscribes to the fetch and blocks its worker thread
 * until the fetch ends. onDestroy disposes any subscription still running.
 */
package com.dalverex.dayworkapp.data.work

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import app.certificate.FetchUserCertificateUseCase

import com.dalverex.dayworkapp.core.usecase.invoke

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class CertificateRefresherService : JobIntentService() {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var fetchUserCertificateUseCase: FetchUserCertificateUseCase

    override fun onCreate() {
        // Injection runs before super.onCreate, so the use case field is set before any work is
        // handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        // The work is held until the fetch ends.
        val latch = CountDownLatch(1)
        compositeDisposable.add(fetchUserCertificateUseCase().doFinally { latch.countDown() }.subscribe(
            { Timber.d("Refresh user certificates completed!") },
            { Timber.e("Failed on refreshing user certificates jobs: ${it.message}") }))
        // The job counts as finished once onHandleWork returns, so waiting here keeps that from
        // happening mid-fetch; doFinally releases the wait on success, error or disposal.
        latch.await()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * JobIntentService expects the same fixed job id on every enqueue for this service class.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 10567

        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(context, CertificateRefresherService::class.java, UNIQUE_JOB_ID_FOR_THIS_SERVICE, Intent())
        }
    }
}

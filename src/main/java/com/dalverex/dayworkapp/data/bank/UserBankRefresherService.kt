/*
 * Runs the user-bank fetch as background work queued through JobIntentService, and blocks the
 * worker thread on a latch until the fetch ends. enqueueWork posts an empty Intent under a fixed
 * job ID. onCreate injects the use case before any work runs, and onDestroy clears any
 * subscription still held.
 */
package com.dalverex.dayworkapp.data.bank

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.bank.FetchUserBanksUseCase

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class UserBankRefresherService : JobIntentService() {

  companion object {
    private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE: Int = 10305

    fun enqueueWork(context: Context) {
      JobIntentService.enqueueWork(
        context,
        UserBankRefresherService::class.java,
        UNIQUE_JOB_ID_FOR_THIS_SERVICE,
        Intent())
    }
  }

  @Inject
  lateinit var fetchUserBanksUseCase: FetchUserBanksUseCase

  private val compositeDisposable: CompositeDisposable = CompositeDisposable()

  override fun onCreate() {
    // Sets fetchUserBanksUseCase, which onHandleWork reads, so this must run before any work is
    // handled.
    AndroidInjection.inject(this)
    super.onCreate()
  }

  /**
   * The work is held until the fetch ends; failures are only logged, so a failed refresh is never
   * retried here.
   */
  override fun onHandleWork(intent: Intent) {
    // doFinally counts this down on success, error or dispose, so the await below returns once the
    // stream ends.
    val latch = CountDownLatch(1)
    compositeDisposable.add(
      fetchUserBanksUseCase()
        .doFinally { latch.countDown() }
        .subscribe({ timber.log.Timber.d("Refresh user banks completed!") },
           { e -> timber.log.Timber.e("Failed on refreshing user banks: ${e.message}") }))
    latch.await()
  }

  override fun onDestroy() {
    compositeDisposable.clear()
    super.onDestroy()
  }

}

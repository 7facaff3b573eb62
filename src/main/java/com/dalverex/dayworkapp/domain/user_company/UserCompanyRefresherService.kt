/*
 * Background job that refreshes the user's companies: start() enqueues the work, and the system
 * then runs onHandleWork, which subscribes to the fetch use case and logs the outcome through
 * Timber. The use case is injected in onCreate, so it is set before any work is handled.
 */
package com.dalverex.dayworkapp.domain.user_company

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dalverex.dayworkapp.core.usecase.invoke
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class UserCompanyRefresherService : JobIntentService() {

    @Inject
    lateinit var fetchUserCompanyUseCase: FetchUserCompanyUseCase

    private val disposables = CompositeDisposable()

    companion object Launcher {
        fun start(context: Context) {
            JobIntentService.enqueueWork(
                context,
                UserCompanyRefresherService::class.java,
                25985,
                Intent()
            )
        }
    }

    override fun onCreate() {
        // Injection must come before super.onCreate() so the lateinit field is set before
        // onHandleWork can read it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        disposables.add(
            fetchUserCompanyUseCase()
                .subscribe(RefreshCompletedAction, RefreshErrorHandler)
        )
    }

    private object RefreshErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Logs only the message, not the stack trace.
            Timber.e("Failed on refreshing user companies: ${throwable.message}")
        }
    }

    private object RefreshCompletedAction : Action {
        override fun run() {
            Timber.d("Refresh user companies completed!")
        }
    }

}

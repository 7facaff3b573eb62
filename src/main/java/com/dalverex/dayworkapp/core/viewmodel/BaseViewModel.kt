package com.dalverex.dayworkapp.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.error.mapper.DayWorkExceptionMapper
import app.error.mapper.ErrorViewEntity
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/** base class for view models of the application */
abstract class BaseViewModel : ViewModel() {

    /**
     * This must be set before checkUserSession is called, or the lateinit read throws.
     */
    @Inject
    lateinit var checkIfUserSessionFoundUseCase: CheckUserLoggedIn
    /**
     * This must be set before handleError receives an ApiException.
     */
    @Inject
    lateinit var entityToViewErrorMapper: DayWorkExceptionMapper

    val viewState = MutableLiveData<Outcome>()

    /** holds the [Disposable]s of the subscriptions made by the view model.
     *
     * [CompositeDisposable] is just a collection to hold [Disposable] objects*/
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Runs [source] with [timeoutBeforeLoading]; if that expires, [source] is run again with
     * [secondaryTimeout] while the operating view state is shown until it terminates.
     */
    fun buildLoadingStack(source: Completable, timeoutBeforeLoading: Long = 1_000, secondaryTimeout: Long = 10_000): Completable {
        // source is subscribed a second time after the first timeout, so any side effects in it
        // may run twice. With the defaults, a source that takes 1.5 s is dropped at 1 s and
        // restarted. The restarted run is then allowed up to 10 s more.
        return source
            .timeout(timeoutBeforeLoading, TimeUnit.MILLISECONDS)
            .onErrorResumeNext {
                // Only the first timeout triggers the retry with the loading state. Any other
                // error passes through unchanged.
                if (it is TimeoutException) {
                    source.timeout(secondaryTimeout, TimeUnit.MILLISECONDS)
                        .doOnSubscribe { setOperatingViewState() }
                        .doOnComplete { postDone() }
                        .doOnError { postDone() }
                } else {
                    Completable.error(it)
                }
            }
    }

    fun <T> Single<out T>.lazySubscription(
        message: String): Disposable {
        // Errors are consumed here, so they never reach handleError.
        return subscribe({
            timber.log.Timber.d("$message response: $it")
        }, {
            timber.log.Timber.e("$message error: ${it.message}")
        })
    }

    fun checkUserSession(ifFound: () -> Unit, ifNotFound: (() -> Unit)?) {
        // Adding the result to disposables ties this check to the view model's lifetime. It is
        // then disposed in onCleared.
        disposables += checkIfUserSessionFoundUseCase.execute(Placeholder())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                if (found)
                    ifFound()
                else if (ifNotFound != null)
                    // When the session is not found and no ifNotFound callback is given, this is
                    // reported as ServerMaintenanceException.
                    ifNotFound()
                else
                    handleError(ApiException2.ServerMaintenanceException)
            }, {
                // When ifNotFound is given, a failed check is treated like a missing session and
                // the error is not shown.
                if (ifNotFound != null)
                    ifNotFound()
                else
                    handleError(it)
            })
    }

    /**
     *  Posts the [error], mapped to an [ErrorViewEntity], to [viewState] and logs it.
     *
     *  Errors that are not an [ApiException] are shown with their message, or "Unknown Error".
     *  */
    fun handleError(error: Throwable) {
        when (error) {
            is ApiException2 -> {
                val viewError = entityToViewErrorMapper.apply(error)
                viewState.postValue(Outcome.EntityOutcome(viewError))
            }
            else -> viewState.postValue(
                Outcome.EntityOutcome(
                    ErrorViewEntity(
                        error.message ?: "Unknown Error"
                    )
                )
            )
        }

        timber.log.Timber.e(error)
    }

    /**
     *  Posts the given [Outcome.Idle] event to [viewState]
     */
    fun postEvent(event: Outcome.Idle) {
        viewState.postValue(event)
    }

    fun postDone() = viewState.postValue(Outcome.Done())

    /**
     *  Posts [Outcome.Operating] with the [message] to [viewState] and logs the message
     */
    fun setOperatingViewState(message: String? = null) {
        viewState.postValue(Outcome.Operating(message))
        timber.log.Timber.d(message)
    }


    fun postLoading(subscription: Subscription) =
        viewState.postValue(Outcome.Operating())

    /* The forms the view models call these by. */
    fun postLoading(message: String? = null) = setOperatingViewState(message)

    fun setNormalViewState() = postDone()

    fun postMessage(message: String? = null) = setOperatingViewState(message)

    fun setErrorViewState(error: Throwable) = handleError(error)



    /** releases the disposables in [BaseViewModel.disposables]
     * when the [ViewModel] is cleared */
    override fun onCleared() {
        // Pending subscriptions are disposed here, so none of them can post to viewState after the
        // view model is cleared.
        disposables.dispose()
        super.onCleared()
    }
}

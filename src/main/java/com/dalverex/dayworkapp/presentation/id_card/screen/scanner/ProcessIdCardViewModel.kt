/*
 * Looks up an address from a scanned ID card and publishes the outcome through the result
 * LiveData, showing the loading state with postLoading and postDone from BaseViewModel. A second
 * entry point republishes an address result the caller has already chosen, after a fixed delay.
 * Both subscriptions go into the shared disposables, so they end along with the view model.
 */
package com.dalverex.dayworkapp.presentation.id_card.screen.scanner

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.certificate.SatisfactionResult
import app.certificate.SatisfactionResult.SatisfiedWith1Address
import app.certificate.SearchAddressByIdCardUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProcessIdCardViewModel @Inject constructor(
        private val requestProcessingIDCardUseCase: SearchAddressByIdCardUseCase,
) : BaseViewModel() {

    val result = MutableLiveData<SatisfactionResult>()

    fun processIdCard(uri: String) {
        // Loading is posted on subscribe and done on success, and errors pass through handleError
        // before reaching ErrorLogger; these steps run before observeOn, so only the final
        // callback is moved to the main thread.
        requestProcessingIDCardUseCase(uri)
                .doOnSubscribe { postLoading() }
                .doOnError(::handleError)
                .doOnSuccess { postDone() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Setting value directly is allowed here because observeOn has already moved
                    // this callback onto the main thread.
                    result.value = it
                    Timber.d("Result processed ID card: $it")
                }, ErrorLogger)
                .addTo(disposables)
    }

    /**
     * Nothing is looked up here: the caller's result reaches observers of result unchanged, the
     * same way a scanned result does.
     */
    fun processResultWithAddress(resultWithAddress: SatisfiedWith1Address) {
        // Publishes the given result after a short delay while showing the loading state
        Single.just(Placeholder())
                .delay(500L, TimeUnit.MILLISECONDS)
                .doOnSubscribe { postLoading() }
                .doOnSuccess { postDone() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If the delayed Single fails, the error callback only clears the loading
                    // state and leaves result unchanged.
                    result.value = resultWithAddress
                }, { postDone() })
                .addTo(disposables)
    }

    /**
     * The terminal error consumer only logs, because handleError has already run in doOnError.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("error on processing ID card: $t")
        }
    }

}

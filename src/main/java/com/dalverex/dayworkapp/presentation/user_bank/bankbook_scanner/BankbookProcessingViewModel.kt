/*
 * Sends an image URI to the bankbook scan use case and posts the scanned result to
 * processingResult, reporting loading, done and error states through the base view model; each
 * subscription is added to disposables.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.certificate.BankbookScanUseCase
import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.rxkotlin.addTo

class BankbookProcessingViewModel
@Inject constructor(requestProcessingBankbookUseCase: BankbookScanUseCase) : BaseViewModel() {
    val processingResult = MutableLiveData<BankbookScannedResult>()
    private val requestUseCase = requestProcessingBankbookUseCase

    fun requestProcessing(uri: String) {
        // Errors reach the screen only through setErrorViewState, and the empty error callback
        // keeps RxJava from treating them as unhandled.
        requestUseCase.invoke(uri)
                .doOnSubscribe { postLoading() }
                .doOnError { setErrorViewState(it) }
                .doOnSuccess { postDone() }
                .subscribe({ processingResult.postValue(it) }, {}).addTo(disposables)
    }
}

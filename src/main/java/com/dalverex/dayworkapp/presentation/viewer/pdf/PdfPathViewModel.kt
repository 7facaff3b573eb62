/*
 * Downloads a file as a pdf through FileDownloader and posts its local path to pathLiveData.
 * Failures are reported through the base view model's error state, and each subscription is added
 * to disposables.
 */
package com.dalverex.dayworkapp.presentation.viewer.pdf

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.data.file.FileDownloader
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.rxkotlin.addTo

class PdfPathViewModel
@Inject constructor(pathFromDownloadableURLUseCase: FileDownloader) : BaseViewModel() {
    val pathLiveData = MutableLiveData<String>()

    private val pathUseCase = pathFromDownloadableURLUseCase


    fun getPathFromURL(name: String, url: String) {
        // Results are handled in the doOnError and doOnSuccess hooks. The empty subscribe
        // callbacks keep errors from going unhandled.
        pathUseCase.execute(FileDownloader.Input(name, "pdf", url))
                .doOnError { setErrorViewState(it) }
                .doOnSuccess { pathLiveData.postValue(it) }
                .subscribe({}, {}).addTo(disposables)
    }
}

/*
 * Loads the resume preview once, when the view model is created, and exposes it through
 * resumePreviewState; it also exports a rendered PdfDocument on request. The fetched entity passes
 * through ResumePreviewViewMapper before it is posted. Both chains set the operating view state on
 * subscribe, post done, and send errors to handleError. Their disposables go into the shared
 * disposables container.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import javax.inject.Inject
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import app.data.file.PdfExporter
import resume.detail.FetchResumeDetailUseCase
import resume.detail.ResumePreviewEntity
import io.reactivex.functions.Consumer

class ResumePreviewViewModel @Inject constructor(
    requestResumePreviewUseCase: FetchResumeDetailUseCase,
    resumePreviewViewMapper: ResumePreviewViewMapper,
    private val savePDFToLocalUseCase: PdfExporter
) : BaseViewModel() {
    
    /**
     * Written with postValue from the Rx chain; it holds no value until the fetch succeeds.
     */
    val resumePreviewState = MutableLiveData<ResumePreviewViewEntity>()

    init {
        // Runs from init, so each instance fetches once. doOnEvent fires on both success and
        // error.
        disposables.add(
            requestResumePreviewUseCase.execute(Placeholder())
                .map(FunctionMapper(ResumePreviewMapFunction(resumePreviewViewMapper)))
                .doOnSubscribe { setOperatingViewState() }
                .doOnSuccess(FunctionConsumer(PostValueFunction(resumePreviewState)))
                // before the error reaches handleError: a later postValue would replace its error
                .doOnEvent { _, _ -> postDone() }
                .subscribe(NoOpConsumer, FunctionConsumer { handleError(it) })
        )
    }

    private class ResumePreviewMapFunction(
        private val mapper: ResumePreviewViewMapper
    ) : (ResumePreviewEntity) -> ResumePreviewViewEntity {

        override fun invoke(p1: ResumePreviewEntity): ResumePreviewViewEntity {
            return mapper.apply(p1)
        }
    }

    private class PostValueFunction(private val resumePreviewState: MutableLiveData<ResumePreviewViewEntity>)
        : (ResumePreviewViewEntity) -> Unit {
        override fun invoke(p1: ResumePreviewViewEntity) {
            resumePreviewState.postValue(p1)
        }
    }

    /**
     * Unlike the fetch, this chain posts done only on success; on failure only handleError runs.
     * The exporter's String result is discarded.
     */
    fun savePdf(document: PdfDocument) {
        disposables.add(
            savePDFToLocalUseCase(PdfExporter.Input(document))
                .doOnSubscribe { setOperatingViewState() }
                .doOnSuccess { postDone() }
                .subscribe(NoOpStringConsumer, FunctionConsumer { handleError(it) })
        )
    }

    /**
     * The value is already posted in doOnSuccess, so the final subscriber ignores it.
     */
    private object NoOpConsumer : Consumer<ResumePreviewViewEntity> {
        override fun accept(value: ResumePreviewViewEntity) { }
    }

    private object NoOpStringConsumer : Consumer<String> {
        override fun accept(value: String) { }
    }
}

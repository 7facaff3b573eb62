/*
 * Loads the resume's detail entries, maps them to editable view entities for the screen, and saves
 * edited entries back. The constructor subscribes to the detail list stream, publishing each
 * mapped list to resumeDetailsLiveData on the main thread, and then starts a fetch whose callbacks
 * only log. Each save reports its outcome through its own LiveData while updating the shared view
 * state.
 */
package com.dalverex.dayworkapp.presentation.resume.converter

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resume.skill.factory.ResumeDetailListUseCase
import app.resume.skill.factory.ResumeDetailUseCase
import app.resume.skill.factory.UpdateResumeDetailUseCase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ResumeDetailViewModel @Inject constructor(
    retrieveResumeDetailUseCase: ResumeDetailListUseCase,
    private val entityToViewResumeDetailMapper: VideoEntityMapper,
    private val schedulerProvider: SchedulerProvider,
    private val viewToEntityResumeDetailMapper: ViewToEntityResumeDetailMapper,
    private val fetchResumeDetailUseCase: ResumeDetailUseCase,
    private val updateResumeDetailUseCase: UpdateResumeDetailUseCase
) : BaseViewModel() {

    val resumeDetailsLiveData = MutableLiveData<List<ResumeDetailViewEntity>>()

    init {
        // Each emission replaces the whole list, so the fragment drops entries it edited and picks
        // up the new ones.
        retrieveResumeDetailUseCase()
            .map {
                val result = mutableListOf<ResumeDetailViewEntity>()
                it.forEach {
                    result.add(entityToViewResumeDetailMapper.apply(it))
                }
                return@map result
            }
            .observeOn(schedulerProvider.main())
            .subscribe({
                resumeDetailsLiveData.value = it
            }, {
                Timber.e("Failed on retrieving Resume detail: ${it.message}")
            }).addTo(disposables)
        // Runs after the subscription above is in place.
        fetchResumeDetail()
    }

    private fun fetchResumeDetail() {
        fetchResumeDetailUseCase().subscribe({
            Timber.d("Fetch resume detail completed!")
        }, {
            Timber.e("Failed on fetching resume detail: ${it.message}")
        }).addTo(disposables)
    }

    fun updateResumeDetails(views: List<ResumeDetailViewEntity>): LiveData<Result<Unit>> {
        // A new LiveData per call, so each caller observes only its own save.
        val observer = MutableLiveData<Result<Unit>>()
        updateResumeDetailUseCase(views.map { viewToEntityResumeDetailMapper.apply(it) })
            .doOnSubscribe {
                setOperatingViewState()
            }
            .observeOn(schedulerProvider.main())
            .doOnComplete {
                postDone()
                observer.value = Result.success(Unit)
            }
            .doOnError {
                handleError(it)
                observer.value = Result.failure(it)
            }
            .subscribe({
                Timber.d("Update resume more detail completed!")
            }, {
                // errors are already handled in doOnError
            })
            .addTo(disposables)
        return observer
    }

    /**
     * The fields are var because the fragment edits entries in place before saving; isFileUrl
     * tells the uploaded-file entry apart from the free-text one.
     */
    data class ResumeDetailViewEntity(var detail: String?, var name: String?, val isFileUrl: Boolean)
}

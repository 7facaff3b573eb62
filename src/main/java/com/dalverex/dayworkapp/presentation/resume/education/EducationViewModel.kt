/*
 * Loads the user's education entries and the available education levels into LiveData, and saves
 * edited entries back. At construction it subscribes to two retrieval streams. Each maps domain
 * entities to view entities on the compute scheduler and publishes them on the main scheduler. It
 * then starts a fetch whose outcome is only logged. updateEducations turns view items back into
 * entities and runs the update through buildLoadingStack. It reports the outcome in a new LiveData
 * for each call. Every subscription is added to the disposables inherited from BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.education.selection.EducationLevelViewEntity
import resume.education.FetchEducationUseCase
import resume.education.RetrieveEducationLevelUseCase
import resume.education.RetrieveUserEducationUseCase
import resume.education.UpdateEducationUseCase

class EducationViewModel @Inject constructor(
    retrieveEducationUseCase: RetrieveUserEducationUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val entityToViewEducationMapper: EducationItemMapper,
    private val entityToViewEducationLevelMapper: EducationLevelMapper,
    private val viewToEntityEducationMapper: EducationViewToEntityMapper,
    private val fetchEducationUseCase: FetchEducationUseCase,
    private val retrieveEducationLevelUseCase: RetrieveEducationLevelUseCase,
    private val updateEducationUseCase: UpdateEducationUseCase
) : BaseViewModel() {

    /**
     * Stays null until the retrieval stream first emits; each emitted list then replaces the whole
     * value on the main thread.
     */
    val educations: MutableLiveData<List<LayoutProvider>> = MutableLiveData()
    /**
     * Filled the same way as educations, from the level stream; stays null if that stream fails
     * before emitting.
     */
    val educationLevels: MutableLiveData<List<EducationLevelViewEntity>> = MutableLiveData()

    init {
        // On error only RetrieveEducationErrorLogger runs, so educations keeps its last value and
        // the UI gets no failure signal.
        disposables.add(
            retrieveEducationUseCase()
                .map { list -> list.map { e -> entityToViewEducationMapper.apply(e) } }
                .subscribeOn(schedulerProvider.compute())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    { educations.value = it },
                    RetrieveEducationErrorLogger
                )
        )

        disposables.add(
            retrieveEducationLevelUseCase()
                .map { list -> list.map { e -> entityToViewEducationLevelMapper.apply(e) } }
                .subscribeOn(schedulerProvider.compute())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    { educationLevels.value = it },
                    RetrieveEducationLevelErrorLogger
                )
        )

        // Runs after both retrieval subscriptions are registered; nothing from the fetch is
        // written to LiveData here.
        fetchEducations()
    }

    /**
     * No schedulers are applied, so threading is whatever the use case's stream sets up.
     */
    private fun fetchEducations() {
        disposables.add(
            fetchEducationUseCase()
                .subscribe(FetchEducationCompletedLogger, FetchEducationErrorLogger)
        )
    }

    /**
     * The returned LiveData stays empty until the update ends, then holds success or a failure
     * carrying the throwable.
     */
    fun updateEducations(educationItems: List<LayoutProvider>?): LiveData<Result<Unit>> {
        val result = MutableLiveData<Result<Unit>>()

        // Non-education rows are dropped, and so is any item the mapper maps to null; a null list
        // becomes empty. Example: header, full item, item mapped to null gives one entity, and the
        // update still runs even when none remain.
        val educationEntities  =
            educationItems
                ?.filterIsInstance<EducationItemViewEntity>()
                ?.mapNotNull  { view -> viewToEntityEducationMapper.apply(view) } ?: listOf()

        // observeOn(main) sits before doOnComplete and doOnError, so both write LiveData.value on
        // the main thread as it requires. doOnError runs first, then the error also reaches
        // handleError.
        disposables.add(
            buildLoadingStack(updateEducationUseCase(educationEntities))
                .observeOn(schedulerProvider.main())
                .doOnComplete(UpdateEducationStartAction(result))
                .doOnError(UpdateEducationErrorHandler(result))
                .subscribe(
                    UpdateEducationCompletedLogger,
                    { handleError(it) }
                )
        )

        return result
    }

}

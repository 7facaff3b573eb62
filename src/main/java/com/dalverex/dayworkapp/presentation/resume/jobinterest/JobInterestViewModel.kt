/*
 * Loads, refreshes and saves the user's job interests. On construction it subscribes to the
 * retrieve use case, maps each emitted list to view entities and sets jobInterests on the main
 * thread, then starts a fetch whose result is only logged. updateJobInterests turns the selected
 * rows back into entities, runs the update through buildLoadingStack and reports the outcome on a
 * fresh LiveData for each call.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item.JobInterestViewEntity
import io.reactivex.rxkotlin.plusAssign
import resume.jobinterest.FetchJobInterestUseCase
import resume.jobinterest.JobInterestEntity
import resume.jobinterest.RetrieveJobInterestUseCase
import resume.jobinterest.UpdateJobInterestUseCase
import timber.log.Timber

class JobInterestViewModel @Inject constructor(
    retrieveJobInterestUseCase: RetrieveJobInterestUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val entityToViewJobInterestMapper: JobInterestMapper,
    private val updateJobInterestUseCase: UpdateJobInterestUseCase,
    private val fetchJobInterestUseCase: FetchJobInterestUseCase
) : BaseViewModel() {

    /**
     * Gets a value only when the retrieve stream emits; a retrieve error is just logged, so the
     * list then stays unset.
     */
    val jobInterests = MutableLiveData<List<LayoutProvider>>()

    init {
        disposables += retrieveJobInterestUseCase()
            .map {
                it.map { entityToViewJobInterestMapper.apply(it) }
            }
            .observeOn(schedulerProvider.main())
            .subscribe({
                jobInterests.value = it
            }, {
                Timber.e("Failed on retrieving job interest: ${it.message}")
            })

        fetchJobInterests()
    }

    private fun fetchJobInterests() {
        // There is no observeOn here; both callbacks only log and touch no LiveData.
        disposables += fetchJobInterestUseCase()
            .subscribe({
                Timber.d("Fetch job interest completed!")
            }, {
                Timber.e("Failed on fetching job interest: ${it.message}")
            })
    }

    fun updateJobInterests(list: List<LayoutProvider>?): LiveData<Result<Unit>> {
        val liveData = MutableLiveData<Result<Unit>>()

        (list?.filterIsInstance<JobInterestViewEntity>()
            ?.filter { it.isSelected }
            ?.map {
                JobInterestEntity(
                    jobInterestId = it.jobInterestId,
                    jobInterestName = it.jobInterestName,
                    isSelected = it.isSelected
                )
            } ?: emptyList())
            .run {
                disposables += buildLoadingStack(updateJobInterestUseCase(this))
                    .observeOn(schedulerProvider.main())
                    .doOnComplete {
                        liveData.value = Result.success(Unit)
                    }
                    .doOnError {
                        liveData.value = Result.failure(it)
                    }
                    .subscribe({
                        Timber.d("Update job interest completed!")
                    }, {
                        handleError(it)
                    })
            }


        return liveData
    }
}

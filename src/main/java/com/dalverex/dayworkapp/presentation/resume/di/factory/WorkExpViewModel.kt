/*
 * Shows a resume's work-experience state to the UI and writes edits back. On construction it
 * subscribes to the retrieve use case and maps each state to a pair of the no-experience flag and
 * WorkExpItem entries, which it posts to resultLiveData on the main scheduler. It then starts the
 * fetch use case, whose outcome is only logged. updateWorkExp builds a WorkExpStateEntity, runs
 * the update, and reports the outcome through a new LiveData for each call. Every subscription is
 * added to disposables from BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.resume.di.factory

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resume.workexp.FetchWorkExpStateUseCase
import resume.workexp.RetrieveWorkExpStateUseCase
import resume.workexp.UpdateWorkExpStateUseCase
import resume.workexp.WorkExpEntity
import resume.workexp.WorkExpStateEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.workexp.adapter.WorkExpItem
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class WorkExpViewModel @Inject constructor(
    retrieveResumeWorkExpUseCase: RetrieveWorkExpStateUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val fetchResumeWorkExpUseCase: FetchWorkExpStateUseCase,
    private val updateResumeWorkExpUseCase: UpdateWorkExpStateUseCase
) : BaseViewModel() {
    /**
     * The first element is noExperiences and the second is the item list, typed as LayoutProvider
     * so it can feed the adapter directly. setValue is only called after observeOn(main).
     */
    val resultLiveData : MutableLiveData<Pair<Boolean, List<LayoutProvider>>> = MutableLiveData()

    init {
        retrieveResumeWorkExpUseCase()
            .map(WorkExpListMapper)
            .observeOn(schedulerProvider.main())
            .subscribe(
                { resultLiveData.value = it },
                ObserveErrorLogger
            ).addTo(disposables)

        // Nothing from the fetch is posted here; only its completion or error is logged.
        fetchWorkExp()
    }

    private fun fetchWorkExp() {
        fetchResumeWorkExpUseCase()
            .subscribe(FetchCompleteLogger, FetchErrorLogger)
            .addTo(disposables)
    }

    /**
     * Each call returns its own LiveData, which receives one value, success or failure, for this
     * update alone. When hasNoExp is true, layoutList is ignored and an empty list is sent. When
     * it is false and layoutList is null, the result is (false, empty list).
     */
    fun updateWorkExp(hasNoExp: Boolean, layoutList: List<LayoutProvider>?): LiveData<Result<Unit>> {
        val resultLiveData = MutableLiveData<Result<Unit>>()
        val params = if (hasNoExp) {
            WorkExpStateEntity(true, listOf())
        } else {
            // Only WorkExpItem entries are considered, and other LayoutProvider types are dropped.
            // List order is kept.
            val workExps = mutableListOf<WorkExpEntity>()
            // Entries with no field filled in are not sent.
            layoutList?.filterIsInstance<WorkExpItem>()
                ?.filter {
                    it.workExpEntity.run {
                        positionName != null ||
                                workDescription != null ||
                                companyName != null ||
                                duration != null
                    }
                }
                ?.map(WorkExpItem::workExpEntity)?.let(workExps::addAll)
            WorkExpStateEntity(false, workExps)
        }

        // observeOn comes before the doOn callbacks so the posters call setValue on the main
        // thread. The posters run before the subscriber, so the caller's LiveData is set and
        // handleError still runs on failure.
        buildLoadingStack(updateResumeWorkExpUseCase(params))
            .observeOn(schedulerProvider.main())
            .doOnComplete(CompleteResultPoster(resultLiveData))
            .doOnError(ErrorResultPoster(resultLiveData))
            .subscribe(UpdateCompleteLogger) { this.handleError(it) }
            .addTo(disposables)
        return resultLiveData
    }

    /**
     * Wraps each entity in a WorkExpItem in the same order. For example, a state (false, [a, b])
     * becomes (false, [WorkExpItem(a), WorkExpItem(b)]).
     */
    private object WorkExpListMapper : Function<WorkExpStateEntity, Pair<Boolean, List<WorkExpItem>>> {
        override fun apply(state: WorkExpStateEntity): Pair<Boolean, List<WorkExpItem>> {
            return state.noExperiences to state.workExperiences.map(::WorkExpItem)
        }
    }

    private object ObserveErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on observing resume work exp")
        }
    }

    private object FetchCompleteLogger: Action {
        override fun run() {
            Timber.d("Complete fetching work exp resume!")
        }
    }

    private object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on fetching work exp resume: ${t.message}")
        }
    }

    private object UpdateCompleteLogger : Action {
        override fun run() {
            Timber.d("Update work experiences successfully!")
        }
    }

    /**
     * Posts to the LiveData it was given, which is the one updateWorkExp returns, not the class's
     * resultLiveData.
     */
    private class CompleteResultPoster(
        private val liveData: MutableLiveData<Result<Unit>>
    ) : Action {
        override fun run() {
            liveData.value = Result.success(Unit)
        }
    }

    private class ErrorResultPoster(
        private val liveData: MutableLiveData<Result<Unit>>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            liveData.value = Result.failure(t)
        }
    }
}

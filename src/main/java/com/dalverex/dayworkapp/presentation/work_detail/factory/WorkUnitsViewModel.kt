/*
 * Loads a branch's work units, turns them into a grouping through the mapper, and publishes that
 * grouping in two forms. The map of groups is pushed to groupUnitsSubject, and the sorted display
 * list goes to registeredWorks; when the list is empty, one empty-state entry is posted instead.
 * Actions on a single unit or on a group are handed to handler objects, which also receive the
 * shared disposables and the view-state callbacks. When an action succeeds, done is posted, the
 * returned state is emitted, and both fetches run again.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailModuleFragment.JobAttributes
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import app.work.FetchWorkUnits
import timber.log.Timber

class WorkUnitsViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val workMessage: WorkMessages,
    private val singleBranchWorkUnitsMapper: UnitGroupingMapper,
    private val worksViewStartDateComparator: WorkStartDateComparator,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val groupUnitManager: GroupUserWorkHandler,
    private val unitManager: WorkUnitActionPresenter,
    private val getWorkUnitsByBranchIdUseCase: FetchWorkUnits
) : BaseViewModel() {

    /**
     * Backing LiveData for the display list; registeredWorks returns this same instance, so
     * outside callers can also set it.
     */
    private val registrableWorks = MutableLiveData<List<LayoutProvider>>()

    val registeredWorks: MutableLiveData<List<LayoutProvider>>
        get() = registrableWorks

    /**
     * Emits the grouping before the display list is posted, because this doOnSuccess comes earlier
     * in the chain; late subscribers get the latest map replayed.
     */
    val groupUnitsSubject: BehaviorSubject<IntKeyMap<UnitsGroupViewEntity>> = BehaviorSubject.create()

    /**
     * Carries the state returned by a successful unit or group action.
     */
    val workUnitViewState = MutableLiveData<WorkUnitView.UnitState>()

    /**
     * Fetches only for its side effect; the outcome is just logged, and the subscription joins the
     * shared disposables.
     */
    private fun fetchRegisteredWorks() {
        disposables += fetchRegisteredWorkUseCase.execute(Placeholder())
            .subscribe(RegisteredWorksFetchedAction, RegisteredWorksErrorLogger)
    }

    fun loadWorkUnitsByBranch(jobAttributes: JobAttributes) {
        // subscribeOn sits below the map steps but still moves the whole chain to the compute
        // scheduler, which is why the result is set with postValue rather than setValue.
        disposables +=
            getWorkUnitsByBranchIdUseCase.execute(
                FetchWorkUnits.Input(
                    jobAttributes.workId,
                    jobAttributes.branchId
                )
            )
                .map {
                    // Passes two separate registrable flags to the mapper: the job-level one from
                    // jobAttributes and the one returned with the fetched units.
                    singleBranchWorkUnitsMapper.apply(
                        UnitGroupingMapper.Input(
                            it.workUnits,
                            jobAttributes.workRegistrable,
                            it.registrable,
                            jobAttributes.isImageRequiredWhenDoingCheckInCheckOut
                        )
                    )
                }
                .doOnSuccess { grouping -> groupUnitsSubject.onNext(grouping.byGroupList) }
                .map { grouping -> grouping.displayItems.sortedWith(worksViewStartDateComparator) }
                .map { works ->
                    // An empty list is replaced by a single "nothing to register" entry
                    return@map if (works.isEmpty())
                        // For example, if the mapper yields zero display items, the posted list is
                        // one EmptyViewEntity holding the not-found message.
                        listOf(EmptyViewEntity(workMessage.registrableWorksNotFound()))
                    else works
                }
                .subscribeOn(schedulerProvider.compute())
                .doOnSuccess(registrableWorks::postValue)
                .subscribe(
                    SuccessLogger,
                    ErrorLogger
                )
    }

    /**
     * Only logs; the list has already been posted by doOnSuccess before this runs.
     */
    private object SuccessLogger : Consumer<List<LayoutProvider>> {
        override fun accept(t: List<LayoutProvider>) {
            Timber.d("Successfully fetching jobs units.")
        }
    }

    /**
     * A failure anywhere in the chain ends up here, so nothing is posted and the previous list
     * stays.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("Error on retrieving units by branch id: ${e.message}")
        }
    }

    /**
     * The handler drives the operating, event and error states through the passed callbacks; on
     * success, done and the new state are posted before the reload starts.
     */
    fun operateOnGroupUnit(item: UnitsGroupViewEntity, jobAttributes: JobAttributes) {
        groupUnitManager.handleGroupUserWork(
            disposables,
            item,
            ::postEvent,
            ::setOperatingViewState,
            onSuccess = {
                postDone()
                workUnitViewState.postValue(it)
                refreshWorkUnits(jobAttributes)
            },
            onFailed = ::setErrorViewState
        )
    }

    /**
     * Mirrors operateOnGroupUnit for a single unit, using the unit action handler.
     */
    fun operateOnUnit(item: WorkUnitView.ViewEntity, jobAttributes: JobAttributes) {
        unitManager.handleWorkUnitAction(
            disposables,
            item,
            ::postEvent,
            ::setOperatingViewState,
            onSuccess = {
                postDone()
                workUnitViewState.postValue(it)
                refreshWorkUnits(jobAttributes)
            },
            onFailed = ::setErrorViewState
        )
    }

    /**
     * Starts two independent subscriptions with no ordering between them, so either may finish
     * first.
     */
    fun refreshWorkUnits(jobAttributes: JobAttributes) {
        loadWorkUnitsByBranch(jobAttributes)
        fetchRegisteredWorks()
    }

    /**
     * Used as the completion callback, so it receives no value from the fetch.
     */
    private object RegisteredWorksFetchedAction : Action {
        override fun run() {
            Timber.d("Successfully fetching new registered works.")
        }
    }

    private object RegisteredWorksErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e("Failed on fetching new registered works: ${e.message}")
        }
    }
}

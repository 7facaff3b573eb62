/*
 * Drives the work-register conclusion screen. setInput stores the work, branch and group ids,
 * observeWorkUnits streams the matching unit group and caches it, and observeSelectedItem hands
 * that cached group to GroupUserWorkHandler. A successful group operation posts the new unit state
 * to workUnitState and then calls loadWorks, which starts the branch fetch and the
 * registered-works fetch as two independent subscriptions held in disposables. Order matters:
 * setInput must run before observeWorkUnits, and observeWorkUnits must emit before
 * observeSelectedItem can act.
 */
package com.dalverex.dayworkapp.presentation.work_register_conclusion

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.FetchWorkUnitsByBranchUseCase
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUnitsByWorkBranchIdUseCase
import com.dalverex.dayworkapp.presentation.work_detail.factory.UnitGroupingMapper
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class WorkRegisterConclusionViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val groupUnitManager: GroupUserWorkHandler,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val retrieveWorkUnitsByWorkBranchIdUseCase: RetrieveWorkUnitsByWorkBranchIdUseCase,
    private val singleBranchWorkUnitsMapper: UnitGroupingMapper,
    private val fetchWorkUnitsByBranchIdUseCase: FetchWorkUnitsByBranchUseCase
) : BaseViewModel() {

    /**
     * Set only by observeWorkUnits, and null until its first emission.
     */
    private var selectedItem: UnitsGroupViewEntity? = null

    val workUnitState = MutableLiveData<WorkUnitView.UnitState>()

    /**
     * These ids stay -1 until setInput copies them from the activity input.
     */
    private var groupId: Int = -1

    private var branchId: Int = -1

    private var workUnitId: Int = -1

    private var workBranchId: Int = -1

    private var showDetail: Boolean = true

    // Work unit status codes requested when retrieving the branch's work units
    private var workUnitStatuses: Array<Int> =
        arrayOf(
            1,
            9,
            10,
            2,
            3,
            4
        )

    /**
     * Builds the branch fetch input from the stored ids, so it sends -1 values if it runs before
     * setInput.
     */
    private fun loadWorks() {
        FetchWorkUnitsByBranchUseCase.FetchWorkUnitsInput(
            workId = groupId,
            branchId = branchId,
            workBranchId = workBranchId
        ).run {
            // Loading is posted on subscribe and the normal state is restored on completion;
            // an error is logged and passed to handleError.
            disposables += fetchWorkUnitsByBranchIdUseCase.execute(this)
                .doOnSubscribe { postLoading() }
                .doOnComplete(this@WorkRegisterConclusionViewModel::setNormalViewState)
                .subscribe(
                    { Timber.d("Successfully fetching works by branch id") },
                    { error ->
                        Timber.e("Failed on fetching works by branch id: ${error.message}")
                        handleError(error)
                    }
                )
        }

        // Runs independently of the branch fetch; a failure here is only logged and does not reach
        // handleError or change the view state.
        disposables += fetchRegisteredWorkUseCase.execute(Placeholder())
            .subscribe(
                { Timber.d("Successfully fetching new registered works.") },
                { error -> Timber.e("Failed on fetching new registered works: ${error.message}") }
            )
    }

    fun observeSelectedItem() {
        // Does nothing when observeWorkUnits has not emitted a group yet.
        selectedItem?.run {
            groupUnitManager.handleGroupUserWork(
                compositeDisposable = disposables,
                item = this,
                onEvent = { baseEvent -> postEvent(baseEvent) },
                onOperating = { postLoading() },
                onSuccess = {
                    setNormalViewState()
                    workUnitState.postValue(it)
                    loadWorks()
                },
                onFailed = { throwable -> handleError(throwable) }
            )
        }
    }

    /**
     * Returns a cold stream, so nothing is queried until the caller subscribes. doOnNext sits
     * upstream of observeOn, which means selectedItem is assigned on the io scheduler thread.
     */
    fun observeWorkUnits(isImageRequired: Boolean): Flowable<UnitsGroupViewEntity> =
        retrieveWorkUnitsByWorkBranchIdUseCase.execute(
            RetrieveWorkUnitsByWorkBranchIdUseCase.Input(branchId = branchId, workBranchId = workBranchId, workUnitFilters = workUnitStatuses)
        )
            .map {
                singleBranchWorkUnitsMapper.apply(
                    UnitGroupingMapper.Input(
                        units = it.workUnits,
                        workRegistrable = showDetail,
                        branchRegistrable = it.branchRegistration,
                        isImageRequiredWhenDoingCheckInCheckOut = isImageRequired
                    )
                )
            }.map {
                // Picks the group keyed by workUnitId. If the mapper produced none, for example
                // while workUnitId is still -1, an empty group is emitted instead of null, which
                // map would reject.
                it.byGroupList[workUnitId] ?: UnitsGroupViewEntity.createEmpty()
            }
            .doOnNext { selectedItem = it }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())

    fun setInput(input: WorkRegisterConclusionActivity.Input) {
        groupId = input.workId
        branchId = input.branchId
        workBranchId = input.workBranchId
        showDetail = input.workRegistrable
        workUnitId = input.workGroupId

        // Works reload here only when the screen is opened from the my-work page; otherwise
        // loading waits for a successful group operation.
        if (input.isItNavigateFromMyWorkPage) {
            loadWorks()
        }
    }
}

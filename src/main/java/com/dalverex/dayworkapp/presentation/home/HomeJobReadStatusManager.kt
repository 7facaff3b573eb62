/*
 * Turns four job stores into badge counts and into writes of seen states. The to-do pair and the
 * waiting pair, each part-time plus full-time, are merged with combineLatest. toReadStatuses
 * converts each merged list into JobReadStatus values, and countUnseen compares these with the
 * stored map from storedStatuses. The sync methods read the stores' current values instead and
 * pass them to markSeen, which writes on the io scheduler. Every write subscription is kept in one
 * CompositeDisposable owned by the manager.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.work.JobReadStatus
import com.dalverex.dayworkapp.domain.work.RetrieveJobReadStatusUseCase
import com.dalverex.dayworkapp.domain.work.SetJobReadStatusUseCase
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksViewEntity
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorkViewEntity
import com.dalverex.dayworkapp.presentation.home.workboard.BooleanStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * Counts the My work jobs whose state the user has not seen yet (the badges of the My work tab and
 * of its to-do and waiting pages) and marks a page's jobs as seen.
 *
 * A job is unseen when the read status stored for it (Room, by JobReadStatus id) is missing or
 * holds another state code than the job has now. The daily to-do, current page and work board
 * stores come with the Dagger factory of this class and are not read here.
 */
class HomeJobReadStatusManager @Inject constructor(
    dailyTodoJobStore: WorkDetailListStore,
    currentPageStore: HomeTextStore,
    workBoardPageActiveStore: BooleanStore,
    private val waitingJobsStore: HomeDetailListStore,
    private val todoJobsStore: HomeWorkStore,
    private val fullTimeWaitingJobsStore: HomeStatusListStore,
    private val fullTimeTodoJobsStore: HomeWorkDetailStore,
    private val schedulerProvider: SchedulerProvider,
    private val setJobReadStatusUseCase: SetJobReadStatusUseCase,
    private val retrieveJobReadStatusUseCase: RetrieveJobReadStatusUseCase
) {

    /**
     * Holds every markSeen subscription; each sync call adds one more.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read statuses of the jobs now on the to-do page, part-time and full-time.
     */
    private fun todoStatuses(): Flowable<List<JobReadStatus>> =
        Flowables.combineLatest(
            todoJobsStore.retrieve().startWith(emptyList<WorkDetailListItem>()),
            fullTimeTodoJobsStore.retrieve().startWith(emptyList<WorkDetailListItem>())
        ) { partTime, fullTime -> toReadStatuses(partTime) + toReadStatuses(fullTime) }

    /**
     * Read statuses of the jobs now on the waiting page, part-time and full-time.
     */
    private fun waitingStatuses(): Flowable<List<JobReadStatus>> =
        Flowables.combineLatest(
            waitingJobsStore.retrieve().startWith(emptyList<WorkDetailListItem>()),
            fullTimeWaitingJobsStore.retrieve().startWith(emptyList<WorkDetailListItem>())
        ) { partTime, fullTime -> toReadStatuses(partTime) + toReadStatuses(fullTime) }

    /**
     * Maps job id to the last seen state code; if two stored rows share an id, associate keeps the
     * later one. Each call subscribes to the use case anew, so every count stream gets its own
     * stored-status stream.
     */
    private fun storedStatuses(): Flowable<Map<String, Int>> =
        retrieveJobReadStatusUseCase(Placeholder())
            .map { statuses -> statuses.associate { it.jobUniqueId to it.latestReadStatusCode } }

    /**
     * A job counts when its id is absent from the map, since null never equals a code, or when the
     * codes differ. Example: current A:2, B:3, C:1 against stored {A:2, B:1} gives 2 (B changed, C
     * missing). Only the current side starts with a value, so nothing is emitted until the stored
     * statuses emit once. distinctUntilChanged drops equal counts, so a store that re-emits the
     * same list does not re-emit the badge.
     */
    private fun countUnseen(current: Flowable<List<JobReadStatus>>): Flowable<Int> =
        Flowables.combineLatest(current, storedStatuses()) { statuses, stored ->
            statuses.count { stored[it.jobUniqueId] != it.latestReadStatusCode }
        }.distinctUntilChanged()

    /**
     * Both store streams start with an empty list, so combineLatest can emit before either store
     * has data. Example: with only two part-time jobs loaded, the full-time side still counts as
     * empty.
     */
    fun todoCount(): Flowable<Int> = countUnseen(todoStatuses())

    fun waitingCount(): Flowable<Int> = countUnseen(waitingStatuses())

    /**
     * Unseen jobs of both pages: the badge of the My work tab.
     */
    val totalCount: Flowable<Int>
        get() = Flowables.combineLatest(todoCount(), waitingCount()) { todo, waiting -> todo + waiting }

    /**
     * Marks the jobs now on the to-do page as seen.
     */
    fun syncRemoteTodoJobs() {
        // Reads the stores' held values, not their streams; a store holding nothing yet
        // contributes an empty list through orEmpty.
        markSeen(toReadStatuses(todoJobsStore.value.orEmpty()) + toReadStatuses(fullTimeTodoJobsStore.value.orEmpty()))
    }

    /**
     * Marks the jobs now on the waiting page as seen.
     */
    fun syncRemoteWaitingJobs() {
        // The waiting counterpart of syncRemoteTodoJobs, built the same way from the two waiting
        // stores.
        markSeen(toReadStatuses(waitingJobsStore.value.orEmpty()) + toReadStatuses(fullTimeWaitingJobsStore.value.orEmpty()))
    }

    /**
     * Marks the jobs the page holds now (the stores' current lists; the flowables above start with
     * an empty list, so their first value would mark nothing).
     */
    private fun markSeen(statuses: List<JobReadStatus>) {
        // subscribeOn moves the write to the io scheduler, and with no observeOn the log callbacks
        // run there as well. A failure is only logged, so the badges stay as they were until a
        // later sync writes again.
        disposables += setJobReadStatusUseCase(statuses)
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                Timber.d("Job read statuses saved")
            }, {
                Timber.e("Failed on saving job read statuses: ${it.message}")
            })
    }

    /**
     * Gives one status per countable job. A to-do item yields one per work unit across all its
     * dates, so two dates with 2 and 3 units give 5. A by-date waiting block yields one per unit,
     * a unit group one for the whole group, and a full-time view one. Any other item type yields
     * nothing, so it never counts as unseen.
     */
    private fun toReadStatuses(items: List<WorkDetailListItem>): List<JobReadStatus> =
        items.flatMap { item ->
            when (item) {
                is TodoWorksViewEntity -> item.branchWorkUnitsOnDateList
                    .flatMap { it.workUnits }
                    .map { JobReadStatus.constructJobReadStatusByUnit(it.workUnitId, it.unitState) }
                is WaitingWorkViewEntity -> item.worksView.flatMap { work ->
                    when (work) {
                        is UnitsByDateViewEntity -> work.units
                            .map { JobReadStatus.constructJobReadStatusByUnit(it.workUnitId, it.unitState) }
                        is UnitsGroupViewEntity -> listOf(
                            JobReadStatus.constructJobReadStatusByGroupUnit(work.groupId, work.groupState)
                        )
                        else -> emptyList()
                    }
                }
                is FullTimeView.ViewEntity -> listOf(
                    JobReadStatus.constructFullTimeJobReadStatus(item.fullTimeUnitId, item.entity.fullTimeUnitState)
                )
                else -> emptyList()
            }
        }
}

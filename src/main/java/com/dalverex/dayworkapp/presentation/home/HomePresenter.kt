/*
 * Builds the home screen's list of rows from several reactive sources and exposes the list and its
 * intermediate job lists as Flowables. The init block starts four subscriptions on the compute
 * scheduler. Three of them map full-time, daily and available works into view entities and write
 * them into stores. The fourth combines those stores with registered works, resume progress, the
 * hide flag and the session state, and writes the ordered rows to feedStore. Public getters read
 * the stores back, and hideResumeProgress changes one combined input so the feed is rebuilt.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import app.datetime.format.TodayEpochDay
import app.resume.education.factory.ResumeProgressUseCase
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.FirebaseUserHolder
import com.dalverex.dayworkapp.core.auth.CurrentUserLoader
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.work.FetchJobsPageUseCase
import com.dalverex.dayworkapp.domain.work.GetFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.GetRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorksUseCase
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.JobState as FullTimeJobState
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.ViewEntity as FullTimeViewEntity
import com.dalverex.dayworkapp.presentation.home.summary.UnitsGroupByBranchMapper
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksMapper
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksViewEntity
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorkMapper
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorkViewEntity
import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksMapper
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressViewEntity
import com.dalverex.dayworkapp.presentation.home.workboard.WorkListMapper
import com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm.JobConfirmHeaderViewEntity as JobConfirmHeaderItem
import com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm.JobConfirmSectionViewEntity as JobConfirmSectionItem
import com.dalverex.dayworkapp.presentation.home.header.HeaderItem
import com.dalverex.dayworkapp.presentation.home.workboard.loading.LoadingItem
import com.dalverex.dayworkapp.presentation.home.workboard.loadmore.LoadMoreItem
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/**
 * Only the constructor parameters marked private val are used after init; the others are only read
 * while the subscriptions are set up.
 */
class HomePresenter @Inject constructor(
    jobNormalMapper: WorkListMapper,
    multiBranchesWorkUnitsMapper: UnitsGroupByBranchMapper,
    retrieveWorksUseCase: RetrieveWorksUseCase,
    retrieveRegisteredWorksUseCase: GetRegisteredWorksUseCase,
    retrieveFullTimeRegisteredWorksUseCase: GetFullTimeRegisteredWorksUseCase,
    getFireBaseLocalUser: CurrentUserLoader,
    retrieveProgressUseCase: ResumeProgressUseCase,
    private val fetchJobsUseCase: FetchJobsPageUseCase,
    private val resumeProgressHidingStore: HomeFlagStore,
    private val fullTimeTodoJobsStore: HomeWorkDetailStore,
    private val fullTimeWaitingJobsStore: HomeStatusListStore,
    private val waitingJobsStore: HomeDetailListStore,
    private val todoJobsStore: HomeWorkStore,
    private val dailyTodoJobStore: WorkDetailListStore,
    private val jobStore: HomeItemsStore,
    private val feedStore: HomeListStore,

    private val schedulerProvider: SchedulerProvider,
    private val fullTimeRegisteredWorksViewMapper: BranchDetailMapper,
    private val waitingWorksViewMapper: WaitingWorksMapper,
    private val waitingConfirmWorksViewMapper: WaitingWorkMapper,
    private val todoWorksViewMapper: TodoWorksMapper,
    private val getTodayRepresentedDateInEpoch: TodayEpochDay,
    private val compositeDisposable: CompositeDisposable,
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context
) {

    init {
        // Starts the resume-progress card as not hidden and gives the combined feed a flag value;
        // hideResumeProgress later sets it to true.
        resumeProgressHidingStore.setValue(false)

        // Puts a single loading row in the feed at once. combineLatest emits nothing until each of
        // its seven sources has emitted, so this row stays until then.
        showInitialLoading()

        //FULLTIME REGISTERED WORKS
        retrieveFullTimeRegisteredWorksUseCase.invoke()
            .map { works -> works.map { fullTimeRegisteredWorksViewMapper.apply(it) } }
            .subscribeOn(schedulerProvider.compute())
            .subscribe({
                // The variable holds works in CheckIn, CheckOut or NoCheck state and is stored in
                // fullTimeTodoJobsStore, which the feed reads as today's full-time jobs.
                val waitingWorks = it
                    .filter {
                        it.state in arrayOf(
                            FullTimeJobState.CheckInState,
                            FullTimeJobState.CheckOutState,
                            FullTimeJobState.NoCheckState
                        )
                    }
                // Works waiting for approval go to fullTimeWaitingJobsStore.
                val todoWorks = it
                    .filter { it.state is FullTimeJobState.WaitingApproveState }

                // Both stores are replaced whole on each emission, so an empty list clears them.
                fullTimeTodoJobsStore.setValue(waitingWorks)
                fullTimeWaitingJobsStore.setValue(todoWorks)
            }, FullTimeRegisteredErrorLogger).addTo(compositeDisposable)

        //DAILY REGISTERED WORKS
        retrieveRegisteredWorksUseCase.invoke()
            .map(multiBranchesWorkUnitsMapper)
            .map { workBranches ->
                val todoWorks: List<WorkDetailListItem> = todoWorksViewMapper.apply(workBranches)
                val waitingWorks: List<WorkDetailListItem> = waitingWorksViewMapper.apply(workBranches)
                // Turns today's epoch day into seconds at its start. For example, day 19000 gives
                // 1,641,600,000 and the next day starts at 1,641,686,400.
                val currentTotalSeconds: Int = getTodayRepresentedDateInEpoch.apply(Placeholder()) * 86400
                // one day (86400 seconds) after today
                val nextDayTotalSeconds: Int = currentTotalSeconds + 86400
                // Keeps units that already run at the start of today (start <= today start <= end)
                // or that start inside the half-open window up to the next day. A unit from
                // 1,641,500,000 to 1,641,700,000 is kept because it spans the start of the day.
                val dailyTodoWorks: List<TodoWorksViewEntity> = todoWorks
                    .filterIsInstance<TodoWorksViewEntity>()
                    .mapNotNull { todoWork ->
                        todoWork.branchWorkUnitsOnDateList.mapNotNull { branchUnit ->
                            branchUnit
                                .workUnits
                                .filter { workUnitView ->
                                    (workUnitView.startTimeInEpoch <= currentTotalSeconds && workUnitView.endTimeInEpoch >= currentTotalSeconds)
                                            || workUnitView.startTimeInEpoch in currentTotalSeconds until nextDayTotalSeconds
                                }.toMutableList().let {
                                    // Branches with no matching unit are dropped, and kept
                                    // branches are copies holding only the matching units.
                                    if (it.isNotEmpty()) branchUnit.copy(workUnits = it) else null
                                }
                        }.let {
                            if (it.isNotEmpty()) todoWork.copy(branchWorkUnitsOnDateList = it.toMutableList()) else null
                        }
                    }
                // All three lists are built on the compute scheduler and set together, so the
                // three stores come from the same emission.
                Triple(todoWorks, waitingWorks, dailyTodoWorks)
            }
            .subscribeOn(schedulerProvider.compute())
            .subscribe({
                todoJobsStore.setValue(it.first)
                waitingJobsStore.setValue(it.second)
                dailyTodoJobStore.setValue(it.third)
            }, WaitingJobsErrorLogger).addTo(compositeDisposable)

        //AVAILABLE WORKS
        retrieveWorksUseCase.invoke()
            .map(WorksToBoardMapper)
            .map(jobNormalMapper)
            .subscribeOn(schedulerProvider.compute())
            .subscribe({
                jobStore.setValue(it)
            }, JobBoardErrorLogger).addTo(compositeDisposable)

        //FEED
        Flowables.combineLatest(
            jobStore.retrieve(),
            dailyTodoJobStore.retrieve(),
            fullTimeTodoJobsStore.retrieve(),
            retrieveRegisteredWorksUseCase.invoke().map(multiBranchesWorkUnitsMapper),
            retrieveProgressUseCase.invoke(),
            resumeProgressHidingStore.retrieve(),
            getFireBaseLocalUser.invoke().map(HasSessionMapper).toFlowable()
        ) {
                // The third lambda parameter hides the store field of the same name and holds that
                // store's latest list. waitingJobs comes from a second call of the
                // registered-works use case, mapped the same way as the daily subscription above.
                jobs, dailyTodoJobs, fullTimeTodoJobsStore, waitingJobs, progress, progressHidingFlag, isSessionFound ->

            val fullTimeTodoJobs = fullTimeTodoJobsStore.filterIsInstance<FullTimeViewEntity>()

            val dailyTodoJobsAboutToStart: List<TodoWorksViewEntity> =
                dailyTodoJobs.filterIsInstance<TodoWorksViewEntity>()

            // Only WaitingWorkViewEntity items from the mapper are used.
            val waitingConfirmWorksList = waitingConfirmWorksViewMapper.apply(waitingJobs)
                .filterIsInstance<WaitingWorkViewEntity>()

            waitingConfirmWorksList
                .forEach {
                    // Changes each entity's worksView in place, keeping a view only when its state
                    // is WAIT_FOR_CONFIRMING. A date view uses the state of its first unit, and a
                    // group view uses groupState. A date view with no units, or any other type,
                    // has a null state and is dropped.
                    it.worksView = it.worksView.filter { view ->
                        val state = (view as? UnitsByDateViewEntity)?.units?.firstOrNull()?.unitState ?: (view as? UnitsGroupViewEntity)?.groupState
                        state == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
                    }
                }

            // Entities left with no views are removed, so the header count and the section cover
            // only works that still need confirming.
            val filteredWaitingConfirmWorksList = waitingConfirmWorksList.filter { it.worksView.isNotEmpty() }

            val jobConfirmHeader = mutableListOf<LayoutProvider>()
            if (filteredWaitingConfirmWorksList.isNotEmpty()) {
                // The header count adds dateTypeSize + groupTypeSize over the remaining entities.
                // For example, entities with sizes (2,1) and (0,3) give 6.
                jobConfirmHeader.add(
                    JobConfirmHeaderItem(
                        filteredWaitingConfirmWorksList.map { it.dateTypeSize + it.groupTypeSize }.sum()
                    )
                )

                // The section row holds the filtered entities. Both rows are added only when at
                // least one entity remains, so jobConfirmHeader is either empty or has these two
                // rows.
                jobConfirmHeader.add(
                    JobConfirmSectionItem(
                        filteredWaitingConfirmWorksList
                    )
                )
            }

            //region Condition about full time and daily work
            val providerList = mutableListOf<LayoutProvider>()
            val isTodoJobsExisted = dailyTodoJobsAboutToStart.isNotEmpty() || fullTimeTodoJobs.isNotEmpty()
            when {
                !isTodoJobsExisted -> {
                    val shouldShowResumeProgress = progress.percentage < 100.0 && !progressHidingFlag
                    when {
                        shouldShowResumeProgress && isSessionFound -> {
                            providerList.add(
                                ResumeProgressViewEntity(
                                    progress.percentage,
                                    progress.description,
                                    ResumeProgressViewEntity.ProgressMode.WorkBoardMode
                                )
                            )
                        }

                        else -> {}
                    }
                    providerList.addAll(jobConfirmHeader)
                }

                isTodoJobsExisted && dailyTodoJobsAboutToStart.isEmpty() -> {
                    providerList.addAll(jobConfirmHeader)
                    providerList.addAll(
                        fullTimeTodoJobs.mapIndexed { index, fullTimeTodoJob ->
                            if (index == 0)
                                // The label joins the today string and today's date formatted from
                                // epoch day × 86,400,000 ms. For example, day 19000 gives
                                // 1,641,600,000,000 ms.
                                fullTimeTodoJob.copy(
                                    representedDate =
                                    "${
                                        context.getString(R.string.label_today_work)
                                    }, ${dateTimeMapper.formatEpochMillis(
                                        getTodayRepresentedDateInEpoch.apply(Placeholder()) * 86_400_000L,
                                        DateTimeMapper.FormatType.DateAndTimeType3
                                    ).localDate}",
                                    shouldShowRepresentedDate = true,
                                    viewBackgroundColorResId = R.attr.colorPrimary
                                )
                            else {
                                // Rows after the first keep their own date settings and only
                                // change the background.
                                fullTimeTodoJob.copy(
                                    viewBackgroundColorResId = R.attr.colorPrimary
                                )
                            }
                        }
                    )
                }

                else -> {
                    providerList.addAll(jobConfirmHeader)
                    providerList.addAll(
                        dailyTodoJobsAboutToStart
                    )
                    providerList.addAll(
                        fullTimeTodoJobs.map { fullTimeTodoJob ->
                            fullTimeTodoJob.copy(
                                viewBackgroundColorResId = R.attr.colorPrimary
                            )
                        }
                    )
                }
            }
            //endregion

            if (jobs.isNotEmpty()) {
                // The job board rows come after all the rows above and start with a header row,
                // which is added only when there are jobs.
                providerList.add(HeaderItem())
                providerList.addAll(jobs)
            }
            // While more pages can be fetched, a load-more row follows existing jobs; with no jobs
            // yet, a loading row is shown instead.
            if (fetchJobsUseCase.hasMore()) {
                when {
                    jobs.any() -> providerList.add(LoadMoreItem)
                    else -> { providerList.add(LoadingItem) }
                }
            }
            // Returns a read-only copy of the mutable builder list.
            return@combineLatest providerList.toList()
        }
            .subscribeOn(schedulerProvider.compute())
            .subscribe({ views -> feedStore.setValue(views) }, FeedErrorLogger).addTo(compositeDisposable)
    }

    /**
     * Writes a one-row list so the feed has content before any source emits.
     */
    private fun showInitialLoading() {
        feedStore.setValue(listOf(LoadingItem))
    }

    /**
     * Returns the feed store's stream; no scheduler is applied here.
     */
    fun getFeed(): Flowable<List<LayoutProvider>> {
        return feedStore.retrieve()
    }

    /**
     * The store getters apply the io scheduler with subscribeOn and return the store lists that
     * init writes.
     */
    fun retrieveFullTimeTodoJobs(): Flowable<List<WorkDetailListItem>> {
        return fullTimeTodoJobsStore.retrieve().subscribeOn(schedulerProvider.io())
    }

    fun retrieveFullTimeWaitingJobs(): Flowable<List<WorkDetailListItem>> {
        return fullTimeWaitingJobsStore.retrieve().subscribeOn(schedulerProvider.io())
    }

    fun retrieveTodoJobs(): Flowable<List<WorkDetailListItem>> {
        return todoJobsStore.retrieve().subscribeOn(schedulerProvider.io())
    }

    fun retrieveWaitingJobs(): Flowable<List<WorkDetailListItem>> {
        return waitingJobsStore.retrieve().subscribeOn(schedulerProvider.io())
    }

    /**
     * Sets the flag to true; the combined feed then rebuilds without the progress card.
     */
    fun hideResumeProgress() {
        resumeProgressHidingStore.setValue(true)
    }

    /**
     * Maps a session to true when the holder's user is not null, so the feed can decide on the
     * progress card.
     */
    private object HasSessionMapper : Function<FirebaseUserHolder, Boolean> {
        override fun apply(it: FirebaseUserHolder) = it.user != null
    }

    /**
     * Each stream has its own logger so its errors can be told apart. Only this logger and the
     * job-board one also print the stack trace.
     */
    private object FeedErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            Timber.e("Failed on delivering feed views: ${t.message}")
        }
    }

    private object FullTimeRegisteredErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on retrieving full-time registered works: ${t.message}")
        }
    }

    private object WaitingJobsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on delivering waiting, todo, daily jobs views: ${t.message}")
        }
    }

    /**
     * Wraps the works list as mapper input with a divider always turned on.
     */
    private object WorksToBoardMapper : Function<List<WorkEntity>, WorkListMapper.WorkListInput> {
        override fun apply(it: List<WorkEntity>) =
            WorkListMapper.WorkListInput(hasDivider = true, it)
    }

    private object JobBoardErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            Timber.e("Failed on delivering job board views: ${t.message}")
        }
    }
}

/*
 * Drives the work board screen, exposing filter views and work unit results as LiveData and
 * coordinating paged job fetches, filter edits and registered work refreshes through injected use
 * cases. At construction it combines the stored filter and category streams into filter views and
 * starts the first job page, category and filter fetches. Refresh methods reset the job pager
 * before fetching again, and an AtomicBoolean keeps one job page fetch in flight at a time.
 * Subscriptions made here are added to disposables.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.filter.AnyWorkHours
import app.filter.FetchFilterUseCase
import app.filter.GetFilterUseCase
import app.filter.RetrieveFilterUseCase
import app.filter.SetFilterUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.FetchJobsPageUseCase
import com.dalverex.dayworkapp.domain.work.FetchWorkCategoriesUseCase
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkCategoriesUseCase
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingOnWorkBoardViewEntity as FilterSettingItem
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingMapper
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionPresenter
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The last three constructor parameters are not kept as fields; init only uses them to build the
 * filter view stream.
 */
class WorkBoardViewModel @Inject constructor(
    private val setFilterSettingUseCase: SetFilterUseCase,
    private val getFilterSettingUseCase: GetFilterUseCase,
    private val fetchJobFilterUseCase: FetchFilterUseCase,
    private val fetchWorkCategoryUseCase: FetchWorkCategoriesUseCase,
    private val fetchJobsUseCase: FetchJobsPageUseCase,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val fetchFullTimeRegisteredWorksUseCase: FetchFullTimeRegisteredWorksUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val unitManager: WorkUnitActionPresenter,
    private val groupUnitManager: GroupUserWorkHandler,
    entityToViewFilterSettingOnWorkBoardMapper: FilterSettingMapper,
    retrieveJobFilterUseCase: RetrieveFilterUseCase,
    retrieveWorkCategoryUseCase: RetrieveWorkCategoriesUseCase
) : BaseViewModel() {
    /**
     * Receives the unit state from a finished unit or group action; postValue lets it be set from
     * a background thread.
     */
    val workUnitResult = MutableLiveData<WorkUnitView.UnitState>()
    /**
     * Latest filter views for the board, rebuilt whenever the stored filter or the category list
     * emits again.
     */
    val filterViews = MutableLiveData<List<LayoutProvider>>()
    // Guards against running more than one job fetch at a time
    private var isFetchingJobs = AtomicBoolean()

    init {
        // combineLatest waits until both streams have emitted once, then re-emits the pair on each
        // later emission from either; mapping runs on the compute scheduler, hence postValue, and
        // failures are only logged.
        disposables += Flowables.combineLatest(
            retrieveJobFilterUseCase.invoke(),
            retrieveWorkCategoryUseCase.invoke()
        ).map(JobFilterPairMapper.INSTANCE).map(entityToViewFilterSettingOnWorkBoardMapper)
            .subscribeOn(schedulerProvider.compute())
            .subscribe(filterViews::postValue , DeliverFilterViewsErrorLogger.INSTANCE)

        isFetchingJobs.set(false)
        // The pager is reset before the first fetch, so hasMore() and invoke() in fetchJobs act on
        // a freshly reset use case.
        fetchJobsUseCase.reset()
        fetchJobs(true)
        fetchJobCategories()
        fetchJobFilters()
    }

    /**
     * Completion and failure of this fetch, like the filter fetch below, are only logged; nothing
     * is posted to the view.
     */
    private fun fetchJobCategories() {
        disposables += fetchWorkCategoryUseCase.invoke()
            .subscribe(
                CategoriesFetchCompletedLogger.INSTANCE,
                CategoriesFetchErrorLogger.INSTANCE
            )
    }

    private fun fetchJobFilters() {
        disposables += fetchJobFilterUseCase.invoke()
            .subscribe(
                JobFiltersCompletedLogger.INSTANCE,
                JobFiltersErrorLogger.INSTANCE
            )
    }

    /**
     * Loads the next jobs page; with showProgressBar true the view enters its operating state on
     * subscribe and postDone runs on completion or error.
     */
    private fun fetchJobs(showProgressBar: Boolean) {
        // The flag is set before checking hasMore, so a second call while a page is loading
        // returns here without fetching; it is cleared when the stream completes or fails.
        if (isFetchingJobs.compareAndSet(false, true)) {
            if (fetchJobsUseCase.hasMore()) {
                disposables += fetchJobsUseCase.invoke()
                    .compose {
                        // Progress is only shown when requested
                        if (showProgressBar) {
                            it.doOnSubscribe { setOperatingViewState() }
                                .doOnComplete { postDone() }
                                .doOnError { postDone() }
                        } else it
                    }
                    .doOnSubscribe(JobsFetchingLogger.INSTANCE)
                    .doOnComplete { isFetchingJobs.compareAndSet(true, false) }
                    .doOnError { isFetchingJobs.compareAndSet(true, false) }
                    .subscribe(JobsCompletedLogger.INSTANCE, {
                        // Errors reach the view through handleError and are also logged; doOnError
                        // above has already released the flag.
                        handleError(it)
                        Timber.e("Failed on fetching jobs: ${it.message}")
                    })
            } else {
                // No page is left, so the flag taken above is released at once; without this every
                // later call would be blocked.
                isFetchingJobs.compareAndSet(true, false)
            }
        }
    }

    /**
     * andThen starts the full-time fetch only after the first completes; a failure in either ends
     * the chain and reaches RegisteredJobsErrorLogger.
     */
    private fun fetchRegisteredWorks() {
        disposables += fetchRegisteredWorkUseCase.invoke()
            .andThen(fetchFullTimeRegisteredWorksUseCase.invoke())
            .subscribe(
                RegisteredJobsCompletedLogger.INSTANCE,
                RegisteredJobsErrorLogger.INSTANCE
            )
    }

    /**
     * Hands a unit group to groupUnitManager with disposables and callbacks for events, the
     * operating state, the finished unit state and errors.
     */
    fun selectUnit(item: UnitsGroupViewEntity) {
        groupUnitManager.handleGroupUserWork(
            disposables, item,
            { postEvent(it) }, { setOperatingViewState() },
            {
                // On success the operating state ends, the unit state is published, and jobs and
                // registered works are fetched again.
                postDone()
                workUnitResult.postValue(it)
                refreshRegisteredWorks()
            },
            { handleError(it) }
        )
    }

    /**
     * Same flow as selectUnit, but a single work unit goes to unitManager.
     */
    fun selectGroupUnit(item: WorkUnitView.ViewEntity) {
        unitManager.handleWorkUnitAction(
            disposables, item,
            { postEvent(it) }, { setOperatingViewState() },
            {
                postDone()
                workUnitResult.postValue(it)
                refreshRegisteredWorks()
            },
            { handleError(it) }
        )
    }

    /**
     * Fetches the next jobs page without setting the operating state or calling postDone.
     */
    fun fetchJobsSilently() {
        fetchJobs(false)
    }

    /**
     * Resets the pager and reloads jobs with progress, then reloads registered works; the two
     * fetches run independently.
     */
    fun refreshRegisteredWorks() {
        fetchJobsUseCase.reset()
        fetchJobs(true)
        fetchRegisteredWorks()
    }

    /**
     * Same reset and job reload, followed by a job filter fetch instead of registered works.
     */
    fun refreshJobFilters() {
        fetchJobsUseCase.reset()
        fetchJobs(true)
        fetchJobFilters()
    }

    /**
     * Reads the current filter, clears one part chosen by filterItemViewType and saves it back;
     * callBack gets the save's Boolean on the main thread and is skipped on error, which is only
     * logged.
     */
    fun removeFilter(item: FilterSettingItem, callBack: (Boolean)->Unit) {
        disposables += getFilterSettingUseCase.invoke(Placeholder())
            .flatMap { result ->
                // Clears the part of the current filter that the item stands for
                when (item.filterItemViewType) {
                    // The when's value is discarded; each branch mutates result through apply, so
                    // the object saved below carries the change, and an unlisted type saves the
                    // filter unchanged.
                    1 -> result.apply {
                        workFavoriteCategoryIds.remove(item.neededValueForRemoving)
                    }
                    2 -> result.apply {
                        result.workHoursPerDay = AnyWorkHours
                    }
                    3 -> result.apply {
                        result.preferLocation = null
                    }
                    -1 -> result.apply {
                        result.onlyDayWorkGuaranteedJob = false
                    }
                    else -> result
                }
                setFilterSettingUseCase.invoke(result)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                Consumer<Boolean> { b ->
                    callBack.invoke(b)
                    Timber.d("Result remove filter: $b")
                },
                RemoveFilterErrorLogger.INSTANCE
            )
    }
}

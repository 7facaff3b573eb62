/*
 * Builds the rows of the job-filter screen and turns them back into a FilterSettingEntity. On
 * construction it loads the work categories and the stored filter once, maps them into row
 * entities, and publishes one mutable list through a BehaviorSubject. selectCategories, setPeriod
 * and resetFilter mutate that same list in place and re-emit it. observeViews sorts each emission
 * by layoutId and delivers it on the main scheduler. Rows are found by layoutId: -1 guarantee, 0
 * categories, 2 working hours, 3 location, 4 radius. The mutators leave the rows untouched until
 * the initial load has emitted.
 */
package com.dalverex.dayworkapp.presentation.work_filter

import javax.inject.Inject
import app.filter.AnyWorkHours as DefaultWorkHours
import app.filter.FilterSettingEntity
import app.filter.FilterSettingRepository
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.domain.work.WorkRepository
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.daywork_guarantee.DayWorkGuaranteeViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.parent_job_function.ParentJobFunctionViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.radius.RadiusViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workingHours.WorkingHoursViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.WorkCategoryMapper as EntityToViewChildJobFunction
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class WorkFilterViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    filterSettingRepository: FilterSettingRepository,
    workRepository: WorkRepository,
    entityToViewChildJobFunction: EntityToViewChildJobFunction
) {

    /**
     * Holds the latest row list so methods can read it through value; the same list instance is
     * re-emitted after each change.
     */
    private val viewsSubject = BehaviorSubject.create<MutableList<LayoutProvider>>()
    /**
     * Stays null until the initial load's map runs; selectCategories and resetFilter change the
     * selected flags on these entities.
     */
    private var categoryItems: List<ChildJobFunctionViewEntity>? = null
    /**
     * Holds the loaded filter, or the default one after resetFilter; setPeriod reads only its
     * radius from it.
     */
    private var selectedFilter: FilterSettingEntity? = null

    init {
        // Only the first emission of each repository stream is used; if either stream completes
        // empty, firstOrError fails and no rows are published.
        Singles.zip(
            workRepository.retrieveWorkCategories().firstOrError(),
            filterSettingRepository.retrieveFilter().firstOrError()
        )
            .map { (list, filterSetting) ->
                categoryItems = entityToViewChildJobFunction.apply(
                    EntityToViewChildJobFunction.WorkCategoryInput(
                        list,
                        filterSetting.workFavoriteCategoryIds.toTypedArray()
                    )
                )

                val layoutProviders = mutableListOf<LayoutProvider>()

                layoutProviders.add(DayWorkGuaranteeViewEntity(filterSetting.onlyDayWorkGuaranteedJob))
                val parentView = ParentJobFunctionViewEntity()
                // Starts with every slot empty, so slots that the selection doesn't reach stay
                // null.
                parentView.categories.fill(null)
                // The parent view shows at most three selected categories.
                categoryItems
                    ?.filter { it.selected }
                    ?.forEachIndexed { index, viewEntity ->
                        if (index < 3) {
                            // For example, with five selected categories, the first three in list
                            // order fill slots 0 to 2 and the rest are dropped.
                            parentView.categories[index] = viewEntity
                        }
                    }
                layoutProviders.add(parentView)
                layoutProviders.add(WorkingHoursViewEntity(filterSetting.workHoursPerDay))
                layoutProviders.add(WorkLocationViewEntity(filterSetting.preferLocation))
                // A radius row exists only while a preferred location is set.
                filterSetting.preferLocation?.let {
                    layoutProviders.add(RadiusViewEntity(filterSetting.locationRadiusInMetre))
                }

                filterSetting to layoutProviders
            }
            .subscribeOn(schedulerProvider.compute())
            .doOnSuccess {
                // The filter is stored before the rows are emitted, so code reacting to the first
                // emission sees it.
                selectedFilter = it.first
                viewsSubject.onNext(it.second)
            }
            .subscribe(
                {},
                {
                    // The failure is only logged, and viewsSubject then never receives a value.
                    it.printStackTrace()
                    Timber.d("Failed on providing job-filter-setting views: ${Unit}")
                }
            )
    }

    /**
     * Returns an empty list while loading or after a failed load.
     */
    fun getCategoryItems(): List<ChildJobFunctionViewEntity> = categoryItems ?: listOf()

    /**
     * Rebuilds the category row from selectedIds, updating the selected flag on every category.
     * For example, ids [7, 2] with categories ordered 2, 5, 7 fill the slots with 2 and then 7.
     */
    fun selectCategories(selectedIds: List<Int>) {
        val list = viewsSubject.value
        // The old category row is dropped, and the new one is appended at the end; observeViews
        // restores the order.
        list?.removeAll {
            it.layoutId == 0
        }
        categoryItems?.let { childViewList ->
            val parentViewEntity = ParentJobFunctionViewEntity()
            var index = 0
            childViewList.forEach { childViewEntity ->
                childViewEntity.selected = selectedIds.contains(childViewEntity.jobFunctionId)
                // index only advances on a stored selection, so the slots fill contiguously.
                if (childViewEntity.selected && index < 3) {
                    parentViewEntity.categories[index++] = childViewEntity
                }
            }
            // Without a loaded list, the flags still change but no row is published.
            if (list != null) {
                list.add(parentViewEntity)
                viewsSubject.onNext(list)
            }
        }
    }

    /**
     * Replaces the location and radius rows. A radius row returns only for a non-null location,
     * and it takes the radius from selectedFilter, not from the removed row.
     */
    fun setPeriod(period: WorkLocationViewEntity?) {
        viewsSubject.value?.let { filteredList ->
            filteredList.removeAll {
                it.layoutId == 3
            }
            filteredList.removeAll {
                it.layoutId == 4
            }
            filteredList.add(WorkLocationViewEntity(period?.locationEntity))
            if (period?.locationEntity != null) {
                selectedFilter?.let {
                    filteredList.add(RadiusViewEntity(it.locationRadiusInMetre))
                }
            }
            viewsSubject.onNext(filteredList)
        }
    }

    /**
     * Reads each row back by layoutId, falling back when a row is missing: no categories,
     * DefaultWorkHours, null location, 15 000 metres, not guaranteed.
     */
    fun buildFilterSetting(): FilterSettingEntity {
        val views = viewsSubject.value
        val parentViewCandidate =
            views
                ?.firstOrNull { it.layoutId == 0 }
                as? ParentJobFunctionViewEntity
        val jobFunctionIDs =
            mutableSetOf<Int>()
        // Only selected entries in the category slots count, at most three, and the set drops
        // duplicates.
        parentViewCandidate?.categories?.forEach {
            if (it?.selected == true) {
                jobFunctionIDs.add(it.jobFunctionId)
            }
        }
        val workingHourTypeViewEntity =
            views
                ?.firstOrNull { it.layoutId == 2 } as? WorkingHoursViewEntity
        val workHoursPerDay = workingHourTypeViewEntity?.workingHourType ?: DefaultWorkHours
        val workLocationViewEntity = views?.firstOrNull { it.layoutId == 3 } as? WorkLocationViewEntity
        val workLocation = workLocationViewEntity?.locationEntity
        val radiusViewEntity = views?.firstOrNull { it.layoutId == 4 } as? RadiusViewEntity
        // The fallback applies whenever no radius row exists, for example after resetFilter or a
        // null location.
        val radius = radiusViewEntity?.radiusInMetre ?: 15_000
        val dayWorkGuaranteeViewEntity =
            views?.firstOrNull { it.layoutId == -1 } as? DayWorkGuaranteeViewEntity
        val onlyDayWorkGuaranteedJob = dayWorkGuaranteeViewEntity?.guaranteed ?: false

        return FilterSettingEntity(
            jobFunctionIDs,
            workHoursPerDay,
            workLocation,
            radius,
            onlyDayWorkGuaranteedJob
        )
    }

    /**
     * Returns the current location row, or null before loading.
     */
    fun getPeriodEntity(): WorkLocationViewEntity? {
        return viewsSubject.value?.firstOrNull {
            it.layoutId == 3
        } as? WorkLocationViewEntity
    }

    /**
     * Sorts the shared list itself, so later reads of viewsSubject.value also see the sorted
     * order; a single row needs no sort.
     */
    fun observeViews(): Flowable<out List<LayoutProvider>> {
        return viewsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                if (it.size > 1) {
                    it.sortWith(TypeComparator())
                }
                it
            }
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
    }

    /**
     * Removes the five filter row kinds, then re-adds them from FilterSettingEntity.default(),
     * using a fresh category row and never a radius row.
     */
    fun resetFilter() {
        val list = viewsSubject.value
        list?.removeAll { item ->
            item.layoutId == -1
        }
        list?.removeAll { item ->
            item.layoutId == 0
        }
        list?.removeAll { item ->
            item.layoutId == 2
        }
        list?.removeAll { item ->
            item.layoutId == 3
        }
        list?.removeAll { item ->
            item.layoutId == 4
        }

        selectedFilter = FilterSettingEntity.default()
        // Clearing the flags keeps getCategoryItems consistent with the empty category row.
        categoryItems?.forEach {
            it.selected = false
        }
        if (list != null) {
            selectedFilter?.let { filter ->
                list.add(DayWorkGuaranteeViewEntity(filter.onlyDayWorkGuaranteedJob))
                list.add(ParentJobFunctionViewEntity())
                list.add(WorkingHoursViewEntity(filter.workHoursPerDay))
                list.add(WorkLocationViewEntity(filter.preferLocation))
                viewsSubject.onNext(list)
            }
        }
    }

    /**
     * Orders rows by ascending layoutId; compareValues puts a null id before any number.
     */
    private class TypeComparator : Comparator<LayoutProvider> {
        override fun compare(leftViewEntity: LayoutProvider?, rightViewEntity: LayoutProvider?): Int {
            return compareValues(leftViewEntity?.layoutId, rightViewEntity?.layoutId)
        }
    }

}

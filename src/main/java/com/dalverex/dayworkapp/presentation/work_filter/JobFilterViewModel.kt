/*
 * Keeps the job filter screen's state in the injected WorkFilterViewModel and exposes it through
 * LiveData. The init block subscribes to its view stream, so filters fills from construction
 * onward. User choices go into the manager through applySelectedFilters and setSortOption.
 * saveFilter then builds a setting from the manager's current state, saves it with
 * SetFilterUseCase and posts the outcome to filterViewState.
 */
package com.dalverex.dayworkapp.presentation.work_filter

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.filter.SetFilterUseCase
import app.filter.FilterSettingEntity as WorkFilterSetting
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationViewEntity
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class JobFilterViewModel @Inject constructor(
    private val setFilterSettingUseCase: SetFilterUseCase,
    private val jobFilterSettingViewsManager: WorkFilterViewModel
) : BaseViewModel() {

    val filterViewState: MutableLiveData<WorkFilterState> = MutableLiveData()

    val filters: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    val filterItems: List<ChildJobFunctionViewEntity>
        get() = jobFilterSettingViewsManager.getCategoryItems()

    val sortOption: WorkLocationViewEntity?
        get() = jobFilterSettingViewsManager.getPeriodEntity()

    init {
        observeFilterItems()
    }

    private fun observeFilterItems() {
        jobFilterSettingViewsManager.observeViews()
            .subscribe({
                // Uses value rather than postValue, so emissions must arrive on the main thread,
                // as LiveData requires.
                filters.value = it
            }, JobFilterViewModel.ErrorLogger).addTo(disposables)
    }

    fun applySelectedFilters(selectedFilters: ArrayList<ChildJobFunctionViewEntity>?) {
        // Keeps only selected entries and maps them to ids, e.g. [A selected, B unselected] gives
        // [A.jobFunctionId]. If none are selected, an empty list is still passed on.
        val jobCategoriesList: List<Int>? = selectedFilters
            ?.filter { filter ->
                filter.selected
            }
            ?.map { it.jobFunctionId }

        // A null argument leaves the manager's categories unchanged.
        if (jobCategoriesList != null) {
            jobFilterSettingViewsManager.selectCategories(jobCategoriesList)
        }
    }

    fun setSortOption(sortOption: WorkLocationViewEntity?) {
        jobFilterSettingViewsManager.setPeriod(sortOption)
    }

    fun refreshViews() = jobFilterSettingViewsManager.resetFilter()

    fun saveFilter() {
        val filterSetting: WorkFilterSetting = jobFilterSettingViewsManager.buildFilterSetting()

        setFilterSettingUseCase.execute(filterSetting)
            .subscribe(
                {
                    // Any successful completion posts EmptyWorkFilterState, even when the returned
                    // boolean is false. Only an error posts DefaultWorkFilterState.
                    filterViewState.postValue(EmptyWorkFilterState)
                    Timber.d("Saving filter result: ${if (it) "success" else "failed"}")
                },
                {
                    filterViewState.postValue(DefaultWorkFilterState)
                    Timber.e("Error on saving filter result")
                }
            )
            .addTo(disposables)
    }

    /**
     * Only logs the error. An Rx error ends the observeViews subscription, so filters stops
     * updating afterwards.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            Timber.e("Failed on observing job filter views: ${t.message}")
        }
    }
}

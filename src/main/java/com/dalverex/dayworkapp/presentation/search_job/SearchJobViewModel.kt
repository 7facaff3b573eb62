/*
 * Builds the list for the job search screen from three streams: mapped job search results, mapped
 * recent searches, and the query held in JobSearchQueryStore. When the query is blank, it shows a
 * header with the ten newest recent searches and clears the job search store. Otherwise it shows
 * the job results. fetchJobs only starts a search, and its results reach the screen through the
 * combined stream. saveRecentSearch writes an entry after a delay. Every subscription goes into
 * the base view model's disposables.
 */
package com.dalverex.dayworkapp.presentation.search_job

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.search.AddRecentSearchUseCase
import app.search.ClearJobSearchUseCase
import app.search.GetRecentSearchUseCase
import app.search.RecentSearchEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.DefaultWorkAvailability
import com.dalverex.dayworkapp.domain.work.GetJobSearchUseCase
import com.dalverex.dayworkapp.domain.work.JobSearchUseCase
import com.dalverex.dayworkapp.presentation.search_job.header.SearchHeaderItem
import com.dalverex.dayworkapp.presentation.search_job.item.SearchItemViewEntity
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchJobViewModel @Inject constructor(
    retrieveRecentSearchUseCase: GetRecentSearchUseCase,
    retrieveJobSearchUseCase: GetJobSearchUseCase,
    private val entityToViewRecentSearchMapper: JobSearchEntityMapper,
    private val clearJobSearchStoreUseCase: ClearJobSearchUseCase,
    private val fetchJobSearchUseCase: JobSearchUseCase,
    private val insertRecentSearchUseCase: AddRecentSearchUseCase,
    private val jobSearchQueryStore: JobSearchQueryStore,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * items to show: job search results, or recent searches while the query is blank
     */
    val searchResults = MutableLiveData<List<LayoutProvider>>()

    init {
        // combineLatest first emits after all three sources have emitted, then again whenever any
        // of them changes.
        disposables += Flowables.combineLatest(

            //work search results
            retrieveJobSearchUseCase
                .execute(Unit)
                .map {
                    // Job results use the same mapper as recent searches, so both kinds of row are
                    // the same view entity.
                    it.map { each -> entityToViewRecentSearchMapper.apply(each) }
                },

            //recent search results
            retrieveRecentSearchUseCase
                .invoke()
                .map { it.map { each -> entityToViewRecentSearchMapper.apply(each) } },

            //user entered query
            jobSearchQueryStore.retrieve()

        ).map<List<LayoutProvider>> { (works, recentSearch, query) ->

                if (query.isBlank()) {
                    // Runs blocking inside map. A non-null result is logged as an error, and the
                    // list is still built.
                    clearJobSearchStoreUseCase().blockingGet()?.let {
                        Timber.e("Error on clearing job search store:${it.message}")
                    }
                    // With 15 stored entries, reversing and taking 10 gives entries 15 down to 6
                    // below the header.
                    listOf(SearchHeaderItem) + recentSearch.reversed().take(10)
                } else {
                    works
                }
            }
            .observeOn(schedulerProvider.main())
            .subscribe(
                { data ->
                    searchResults.value = data
                },
                {
                    // Errors are only logged, and the combined subscription ends after one, so
                    // searchResults stops updating.
                    Timber.e("Failed on searching job: ${it.message}")
                }
            )
        //clear current store on create
        clearJobSearchStoreUseCase().blockingGet()?.let {
            // Clearing at creation empties the job search store before any query is set.
            Timber.e("Error on clearing job search store:${it.message}")
        }
    }

    /**
     * Fetch jobs matching the keyword
     */
    fun fetchJobs(keyword: String){
       // The outcome is only logged. Matching jobs reach searchResults through the job search
       // stream combined in init.
       val d = fetchJobSearchUseCase.execute(
           Pair(
               keyword,
               DefaultWorkAvailability
           )
       )
           .subscribe(
               {
                   Timber.d("Fetch job search complete")
               },
               { error -> Timber.d("error on fetch job search : ${error.message}") }
           )

        disposables += d
    }


    /**
     * The view entity is turned back into a RecentSearchEntity field by field, reversing
     * JobSearchEntityMapper.
     */
    fun saveRecentSearch(view: SearchItemViewEntity) {
        // Waits 300 ms on the io scheduler, then starts the insert from the main thread.
        disposables += Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    // The inner insert's disposable is added to the same collection, so clearing
                    // it also cancels a pending insert.
                    disposables += insertRecentSearchUseCase.execute(
                        RecentSearchEntity(
                            workId = view.workId,
                            branchId = view.branchId,
                            searchQueryImage = view.searchQueryUrl,
                            searchQueryName = view.searchQueryName,
                            verifiedByDW = view.verifiedByDw
                        )
                    )
                        .subscribe(
                            {
                                Timber.d("Insert recent search complete")
                            },
                            { error -> Timber.d("Error on insert recent search : ${error.message}") }
                        )
                },
                {
                    Timber.d("Error on insert recent search : ${it.message}")
                }
            )
    }

    /**
     * Update user entered query
     */
    fun setQuery(keyword: String) {
        // Each new value flows into the combineLatest in init and switches the list between recent
        // searches and job results.
        jobSearchQueryStore.setValue(keyword)
    }

}

/*
 * Keeps a LiveData list of favorite-work rows for the screen and starts a fetch of favorite works.
 * The init block combines the category stream with the favorite-work stream, maps the works into
 * layout rows through WorkListMapper, replaces an empty result with one placeholder row, and posts
 * the rows to favoriteWorks. It then calls loadFavoriteWorks, which runs the fetch use case
 * between a loading message and a done signal. Both subscriptions are added to disposables, and
 * errors from either go to handleError.
 */
package com.dalverex.dayworkapp.presentation.work_favorite

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.FetchFavoriteWorksUseCase
import com.dalverex.dayworkapp.domain.work.GetFavoriteWorksUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkCategoriesUseCase
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.presentation.home.workboard.WorkListMapper
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class FavoriteWorkViewModel @Inject constructor(
        retrieveFavoriteWorkUseCase: GetFavoriteWorksUseCase,
        retrieveWorkCategoryUseCase: RetrieveWorkCategoriesUseCase,
        schedulerProvider: SchedulerProvider,
        private val context: Context,
        private val jobNormalMapper: WorkListMapper,
        private val fetchFavoriteWorkUseCase: FetchFavoriteWorksUseCase,
        private val mWorkMessage: WorkMessages
) : BaseViewModel() {

    /**
     * Written only with postValue, because the init subscription is moved onto the compute
     * scheduler and delivers its rows off the main thread.
     */
    val favoriteWorks: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    init {
        // combineLatest emits nothing until both sources have emitted once, then emits again
        // whenever either one emits, so the rows are rebuilt on each new category list or favorite
        // list.
        disposables += Flowables.combineLatest(
                retrieveWorkCategoryUseCase(),
                retrieveFavoriteWorkUseCase())
                .map(::combineFavoriteWorks)
                .map {
                    // Show a placeholder entry when there are no favorite works
                    if (it.isEmpty()) {
                        // An empty favorite list still yields one row, so observers never get an
                        // empty list from this stream.
                        listOf(EmptyViewEntity(context.getString(R.string.favorite_job_not_found)))
                    } else {
                        it
                    }
                }
                .subscribeOn(schedulerProvider.compute())
                .subscribe(
                        { views ->
                            favoriteWorks.postValue(views)
                        },
                        { throwable ->
                            throwable.printStackTrace()
                            Timber.e("Failed on delivering urgent job views: $Unit")
                            handleError(throwable)
                        }
                )
        loadFavoriteWorks()
    }

    /**
     * Builds the rows from the work list held in the pair and copies the mapper output into a new
     * mutable list.
     */
    private fun combineFavoriteWorks(
            pair: Pair<List<WorkCategoryEntity>, List<WorkEntity>>): List<LayoutProvider> {
        val items = pair.second
        val itemViews = mutableListOf<LayoutProvider>()
        itemViews.addAll(jobNormalMapper.apply(WorkListMapper.WorkListInput(false, items)))
        return itemViews
    }

    fun loadFavoriteWorks() {
        // The loading message is posted on subscribe, and postDone runs on both completion and
        // error, so the loading state ends either way; an error is then also passed to
        // handleError.
        disposables += fetchFavoriteWorkUseCase()
                .doOnSubscribe {
                    postMessage(mWorkMessage.loadingWorkMessage)
                }
                .doOnComplete {
                    postDone()
                }
                .doOnError {
                    postDone()
                }.subscribe(
                        { Timber.d("Fetch Favorite work complete") },
                        { throwable -> handleError(throwable) }
                )
    }
}

package com.dalverex.dayworkapp.presentation.home

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

abstract class HomeFragment : AppBarFragment() {
    /**
     * These lateinit fields must be injected before onCreate reads them, or the first access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var jobsViewEntityProvider: HomePresenter
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase
    @Inject
    lateinit var fetchFullTimeRegisteredWorkUseCase: FetchFullTimeRegisteredWorksUseCase

    /**
     * Only this class can write these backing values, because the public getters below expose them
     * as LiveData; each holds null until its stream first emits.
     */
    private val _todoWorks = MutableLiveData<List<WorkDetailListItem>>()
    private val _waitingWorks = MutableLiveData<List<WorkDetailListItem>>()
    private val _fullTimeTodoWorks = MutableLiveData<List<WorkDetailListItem>>()
    private val _fullTimeWaitingWorks = MutableLiveData<List<WorkDetailListItem>>()
    private val _feedJobs = MutableLiveData<List<LayoutProvider>>()
    val feedJobs: LiveData<List<LayoutProvider>>
        get() = _feedJobs
    val fullTimeTodoWorks: LiveData<List<WorkDetailListItem>>
        get() = _fullTimeTodoWorks
    val fullTimeWaitingWorks: LiveData<List<WorkDetailListItem>>
        get() = _fullTimeWaitingWorks
    val todoWorks: LiveData<List<WorkDetailListItem>>
        get() = _todoWorks
    val waitingWorks: LiveData<List<WorkDetailListItem>>
        get() = _waitingWorks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LiveData's setValue must run on the main thread, so each chain observes on it before
        // doOnNext sets the value.
        disposables += jobsViewEntityProvider.retrieveFullTimeTodoJobs()
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
            .doOnNext { _fullTimeTodoWorks.value = it }
            .subscribe(FullTimeTodoSuccessConsumer(),
                FullTimeTodoErrorConsumer())
        // doOnNext runs before the success consumer, so the LiveData already holds the list when
        // the size is logged.
        disposables += jobsViewEntityProvider.retrieveFullTimeWaitingJobs()
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
            .doOnNext { _fullTimeWaitingWorks.value = it }
            .subscribe(FullTimeWaitingSuccessConsumer(),
                FullTimeWaitingErrorConsumer())

        disposables += jobsViewEntityProvider.retrieveTodoJobs()
            .subscribeOn(schedulerProvider.compute())
            .observeOn(schedulerProvider.main())
            .doOnNext { _todoWorks.value = it }
            .subscribe(TodoSuccessConsumer(),
                TodoErrorConsumer())

        // The waiting and feed chains have no subscribeOn, so their upstream runs on the
        // subscribing thread unless the presenter's streams choose a scheduler themselves.
        disposables += jobsViewEntityProvider.retrieveWaitingJobs()
            .observeOn(schedulerProvider.main())
            .doOnNext { _waitingWorks.value = it }
            .subscribe(WaitingWorksSuccessConsumer(), WaitingWorksErrorConsumer())
        disposables += jobsViewEntityProvider.getFeed()
            .observeOn(schedulerProvider.main())
            .doOnNext { _feedJobs.value = it }
            .subscribe(FeedSuccessConsumer(), FeedErrorConsumer())

        // Called only after all five subscriptions are in place.
        fetchRegisteredWorks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does not fetch anything; it only asks the presenter to hide its resume progress.
     */
    fun refreshJobs() {
        jobsViewEntityProvider.hideResumeProgress()
    }

    /**
     * With andThen, the full-time use case is subscribed only after the first completes; if the
     * first fails, the second never runs and the error consumer receives that failure. No
     * scheduler is set, so callbacks run on whatever thread the use cases finish on. Each call
     * adds another disposable to the container.
     */
    fun fetchRegisteredWorks() {
        disposables += fetchRegisteredWorkUseCase()
            .andThen(fetchFullTimeRegisteredWorkUseCase())
            .subscribe(FetchRegisteredSuccessAction(), FetchRegisteredErrorConsumer())
    }

    /**
     * Runs once, and only when both chained use cases have completed.
     */
    private class FetchRegisteredSuccessAction : Action {
        override fun run() {
            Timber.d("Successfully fetching new registered works.")
        }
    }

    /**
     * Logs only the message text, while the other error consumers pass the whole throwable to
     * Timber, stack trace included.
     */
    private class FetchRegisteredErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e("Failed on fetching new registered works: ${throwable.message}")
        }
    }

    /**
     * Runs for every emission, so a stream that emits three times logs three sizes.
     */
    private class TodoSuccessConsumer : Consumer<List<WorkDetailListItem>> {
        @Throws(Exception::class)
        override fun accept(works: List<WorkDetailListItem>) {
            Timber.d("Map todo works successfully: ${works.size}")
        }
    }

    private class TodoErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private class FullTimeTodoSuccessConsumer : Consumer<List<WorkDetailListItem>> {
        @Throws(Exception::class)
        override fun accept(works: List<WorkDetailListItem>) {
            Timber.d("Map full-time todo works successfully: ${works.size}")
        }
    }

    /**
     * Like the other error consumers, this one only logs, so fullTimeTodoWorks keeps its last
     * value.
     */
    private class FullTimeTodoErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Called after fullTimeWaitingWorks has been set for the same emission.
     */
    private class FullTimeWaitingSuccessConsumer : Consumer<List<WorkDetailListItem>> {
        @Throws(Exception::class)
        override fun accept(works: List<WorkDetailListItem>) {
            Timber.d("Map full-time waiting works successfully: ${works.size}")
        }
    }

    private class FullTimeWaitingErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Receives the feed list, whatever its parameter name says.
     */
    private class FeedSuccessConsumer : Consumer<List<LayoutProvider>> {
        @Throws(Exception::class)
        override fun accept(inProgressWorks: List<LayoutProvider>) {
            Timber.d("Map feed successfully: ${inProgressWorks.size}")
        }
    }

    /**
     * A feed error stops feed updates for the rest of this subscription.
     */
    private class FeedErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private class WaitingWorksSuccessConsumer : Consumer<List<WorkDetailListItem>> {
        @Throws(Exception::class)
        override fun accept(jobs: List<WorkDetailListItem>) {
            Timber.d("Map waiting works successfully: ${jobs.size}")
        }
    }

    /**
     * Once this runs, waitingWorks receives no further lists from this subscription.
     */
    private class WaitingWorksErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}

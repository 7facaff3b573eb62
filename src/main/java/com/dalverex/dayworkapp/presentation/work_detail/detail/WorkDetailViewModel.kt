/*
 * Holds the state of a work detail screen. bindWork turns a WorkEntity into an ordered list of row
 * models through four mappers, pairs it with a DetailAction chosen from the work's tab and
 * registrability, and publishes the pair on detailItems. Until bindWork runs, detailItems holds a
 * single loading row paired with EmptyState. toggleFavorite creates or deletes a favorite, then
 * refreshes the favorites list and signals favoriteEvent. It needs bindWork to have stored a
 * registrable work first, or it reports a sync-aborted error. All Rx subscriptions, including
 * those the full-time registrar makes, go into the shared disposables.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.CreateFavoriteWorkUseCase
import com.dalverex.dayworkapp.domain.work.DeleteFavoriteWorkUseCase
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.domain.work.FetchFavoriteWorksUseCase
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkFavoriteEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.domain.work.WorkTab
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

internal class WorkDetailViewModel @Inject constructor(
    private val entityToTopDetailViewMapper: WorkHeaderMapper,
    private val entityToMainDetailViewMapper: WorkInfoMapper,
    private val entityToTextDetailViewMapper: WorkSectionMapper,
    private val entityToImageDetailViewMapper: JobPhotosMapper,
    private val createWorkFavoriteUseCase: CreateFavoriteWorkUseCase,
    private val deleteWorkFavoriteUseCase: DeleteFavoriteWorkUseCase,
    private val fullTimeUnitManager: FullTimeJobRegistrar,
    private val workMessage: WorkMessages,
    private val fetchFavoriteWorkUseCase: FetchFavoriteWorksUseCase,
) : BaseViewModel() {

    /**
     * The mutable flag lets an observer mark a delivered state as handled, so a value LiveData
     * delivers again can be skipped; each new event starts unconsumed.
     */
    data class FullTimeConsumableEvent(
        val state: FullTimeUnitState,
        var isConsumed: Boolean
    )

    val detailItems = MutableLiveData<Pair<List<LayoutProvider>, DetailAction>>()

    /**
     * Carries no data; each posted Placeholder is only a signal that favorite status may have
     * changed.
     */
    val favoriteEvent = MutableLiveData<Placeholder>()

    val consumableEvent = MutableLiveData<FullTimeConsumableEvent>()

    private var _work: WorkEntity? = null
    val work: WorkEntity?
        get() = _work

    /**
     * Falls back to a fixed home address when no work is bound yet or the bound work has no
     * dynamic link.
     */
    val webUrlProvider: () -> String = {
        _work?.dynamicLink ?: "https://www.app-home.example/"
    }

    init {
        // Seeds the screen with a single loading row so observers render something before bindWork
        // supplies real rows.
        detailItems.value = listOf(
            EmptyViewEntity(
                workMessage.loadingWorkMessage,
            ),
        ) to EmptyState
    }

    /**
     * Hands the shared disposables and the view-state callbacks to the registrar. The success
     * callback gets a FullTimeUnitState, ends the in-progress state, posts the state as a fresh
     * unconsumed event and fires favoriteEvent. postValue lets these callbacks run off the main
     * thread.
     */
    fun loadFullTimeUnit(fullTimeUnitEntity: FullTimeUnitEntity) {
        fullTimeUnitManager.handleFullTimeJob(
            disposables,
            fullTimeUnitEntity,
            ::postEvent,
            ::setOperatingViewState,
            {
                postDone()
                consumableEvent.postValue(FullTimeConsumableEvent(
                    it,
                    false
                ))

                favoriteEvent.postValue(Placeholder())
            },
            ::setErrorViewState
        )
    }

    fun bindWork(
        workEntity: WorkEntity?,
        workShortenedAddress: BranchDetailView.ViewEntity?
    ) {
        // A null workEntity leaves both _work and the displayed rows unchanged.
        workEntity?.apply {
            _work = this
            // Rows are ordered header, info, zero or more text sections, then an optional photo
            // row. Assigning value directly means bindWork must be called on the main thread.
            detailItems.value = mutableListOf<LayoutProvider>().let { layoutProviders ->
                layoutProviders.add(
                    entityToTopDetailViewMapper.apply(this)
                )
                layoutProviders.add(
                    entityToMainDetailViewMapper.apply(
                        WorkInfoMapper.Input(
                            this,
                            workShortenedAddress
                        )
                    )
                )
                layoutProviders.addAll(
                    entityToTextDetailViewMapper.apply(this)
                )
                // The photo mapper may return null, in which case no photo row is added.
                entityToImageDetailViewMapper.apply(this)?.apply {
                    layoutProviders.add(this)
                }
                layoutProviders
            } to resolveDetailState(this)
        }
    }

    private fun resolveDetailState(work: WorkEntity): DetailAction {
        // Branch order matters: non-registrable wins over the tab. A HistoryTab work with a
        // full-time unit but registrable false still yields EmptyDetailState.
        return when {
            !work.registrable -> EmptyDetailState
            // History works with a full-time unit get a FullTimeJobType built from the branch and
            // work fields. A missing payment, date or time is shown as "-".
            work.workPeriodType == WorkTab.HistoryTab &&
                    work.fullTimeUnitEntity != null -> with(work.fullTimeUnitEntity!!) {
                FullTimeJobType(
                    this,
                    BranchDetailView.ViewEntity.create(
                        branchEntity,
                        work.workId,
                        work.workName,
                        work.isVerifiedByDW,
                        work.company?.companyPicture,
                        null,
                        work.outsideWorkLocation.takeIf {
                            // For any other location type, takeIf yields null, so no outside
                            // location is passed.
                            work.workLocationType == WorkLocationType.OnsiteType
                        }
                    ),
                    work.payment ?: "-",
                    work.workingDates ?: "-",
                    work.workingTimes ?: "-",
                )
            }
            // Upcoming works get NoneAction. Every other case, such as a registrable history work
            // without a full-time unit, gets EmptyState.
            work.workPeriodType == WorkTab.UpcomingTab ->
                NoneAction
            else -> EmptyState
        }
    }

    /**
     * A missing work counts as invalid.
     */
    private fun isWorkValid() = _work?.registrable ?: false

    fun toggleFavorite(
        workFavoriteEntity: WorkFavoriteEntity?,
        workId: Int
    ) {
        if (isWorkValid()) {
            // A null favorite entity means the work is not yet a favorite, so one is created from
            // workId. Otherwise the existing favorite is deleted by its own id, and workId is not
            // used.
            if (workFavoriteEntity == null) createWorkFavoriteUseCase.let {
                // doOnSuccess starts the refresh before the subscriber posts favoriteEvent. The
                // refresh is a separate subscription, so its failure does not reach
                // setErrorViewState.
                disposables += it
                    .execute(workId)
                    .doOnSuccess { fetchFavoriteWorks() }
                    .subscribe({
                                   favoriteEvent.postValue(Placeholder())
                               }, ::setErrorViewState)
            }
            else deleteWorkFavoriteUseCase.let {
                disposables += it
                    .execute(workFavoriteEntity.workFavoriteId)
                    .doOnSuccess { fetchFavoriteWorks() }
                    .subscribe({
                                   favoriteEvent.postValue(Placeholder())
                               }, ::setErrorViewState)
            }
        } else {
            // Rejected without a network call when no registrable work is bound.
            setErrorViewState(ApiException2.SyncException.SyncAbortedException)
        }
    }

    private fun fetchFavoriteWorks() {
        // Fire-and-forget: its outcome is only logged through the two objects below.
        disposables += fetchFavoriteWorkUseCase.execute(
            Placeholder()
        ).subscribe(
            RefreshDoneAction,
            RefreshErrorConsumer,
        )
    }

    private object RefreshDoneAction : Action {
        override fun run() {
            Timber.d("Refresh favorite works done")
        }
    }

    private object RefreshErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on refreshing favorites works: ${t.message}")
        }
    }
}

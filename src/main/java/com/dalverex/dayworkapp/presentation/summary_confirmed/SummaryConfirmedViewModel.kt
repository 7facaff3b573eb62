/*
 * Loads the summary for a confirmed work and publishes it as a SummaryConfirmedViewEntity through
 * summaryLiveData. loadSummary picks one of four use cases from the ids it is given. It maps the
 * result together with the original ids into a view entity. Callers observe getSummaryLiveData()
 * and then call loadSummary. Each call adds a new subscription to disposables, and every
 * successful load replaces the live data value.
 */
package com.dalverex.dayworkapp.presentation.summary_confirmed

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SummaryConfirmedViewModel @Inject constructor(
    private val getWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    private val getWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase,
    private val getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase,
    private val entityToSummaryConfirmedWorkViewMapper: SummaryConfirmedMapper,
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val mWorkMessage: WorkMessages
): BaseViewModel() {

    /**
     * Set only on the main thread, from the subscribe callback in loadSummary.
     */
    private val summaryLiveData = MutableLiveData<SummaryConfirmedViewEntity>()

    fun getSummaryLiveData() = summaryLiveData

    fun loadSummary(
        workId: Int,
        workUnitId: Int,
        workGroupId: Int,
        workUnitIds: List<Int>?,
        workGroupIds: List<Int>?,
        notificationCreatedDateTime: String?
    ) {
        Timber.d("workUnitId: $workUnitId || workGroupId: $workGroupId || workUnitIDs: $workUnitIds || workGroupIDs: $workGroupIds")
        // Every branch must return the same reactive type, since the chain below uses doOnSuccess
        // on whichever one is picked.
        val observable = when {
            // -1 means no id. A single work unit id wins over everything else; for example,
            // workUnitId 5 with workGroupId 3 loads only unit 5.
            workUnitId != -1 -> {
                getWorkUnitByWorkUnitIdUseCase.execute(workUnitId)
            }
            // Reached only when workUnitId is -1, so the group id is used on its own.
            workGroupId != -1 -> {
                 getWorkUnitByWorkGroupIdUseCase.execute(workGroupId)
            }
            // With no single ids and no id lists, the whole work is fetched by workId, with -1 as
            // the second input.
            workUnitIds.isNullOrEmpty() && workGroupIds.isNullOrEmpty() -> {
                getWorkUseCase.execute(RetrieveWorkUseCase.Input(workId, -1))
            }
            else -> {
                // Here at least one list has items; a null list becomes empty, so unit ids [1, 2]
                // with null group ids give Input([1, 2], []).
                getWorkUnitOrGroupByWorkGroupIDsUseCase.execute(GetWorkUnitOrGroupUseCase.Input(workUnitIds.orEmpty(), workGroupIds.orEmpty()))
            }
        }

        // postDone runs on success before the map step, so it comes before the result is
        // converted.
        disposables.add(observable
            .doOnSubscribe { postMessage(mWorkMessage.loadingWorkMessage) }
            .doOnSuccess { postDone() }
            .map { works ->
                InputEntityToSummaryConfirmedWorkViewMapper(
                    works,
                    workUnitId,
                    workGroupId,
                    workUnitIds,
                    workGroupIds,
                    notificationCreatedDateTime
                ).let {
                    // The wrapper keeps the request ids and date next to the fetched works, so the
                    // mapper can build the entity from both.
                    entityToSummaryConfirmedWorkViewMapper.apply(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Assigning value is legal only on the main thread, which is why observeOn
                    // comes just before subscribe.
                    summaryLiveData.value = it
                },
                {
                    handleError(it)
                }
            )
        )
    }
}

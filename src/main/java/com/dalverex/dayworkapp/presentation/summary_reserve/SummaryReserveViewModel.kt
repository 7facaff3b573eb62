/*
 * Loads the data for a reserve summary screen and publishes it as a view entity through
 * summaryLiveData. loadSummary picks one of four use cases from the ids it is given, then runs the
 * resulting stream. Subscribing posts a loading message and success posts done. The result is
 * combined with the original ids and notification fields by the mapper, and the mapped value goes
 * to summaryLiveData; errors go to setErrorViewState.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve

import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkMessages
import javax.inject.Inject

class SummaryReserveViewModel @Inject constructor(
    private val mGetWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    private val mGetWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase,
    private val getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase,
    private val mEntityToSummaryReservedViewMapper: EntityToSummaryReservedViewMapper,
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val mWorkMessage: WorkMessages
) : BaseViewModel() {

    val summaryLiveData = MutableLiveData<SummaryReservedViewEntity>()

    fun loadSummary(workId: Int, workUnitId: Int, workGroupId: Int, workUnitIDs: List<Int>?, workGroupIDs: List<Int>?, notificationCreatedDateTime: String?, notificationDescription: String?) {
        timber.log.Timber.d("workUnitId: $workUnitId || workGroupId: $workGroupId || workUnitIDs: $workUnitIDs || workGroupIDs: $workGroupIDs")

        // -1 marks an absent id, and the branches are checked in order, so a single unit id wins
        // over everything else. For example, workUnitId -1 and workGroupId 7 loads group 7 even if
        // the id lists are filled. Lists are used only when both single ids are -1.
        val stream = when {
            workUnitId != -1 -> mGetWorkUnitByWorkUnitIdUseCase.execute(workUnitId)
            workGroupId != -1 -> mGetWorkUnitByWorkGroupIdUseCase.execute(workGroupId)
            // No unit or group ids at all: load the whole work instead
            workUnitIDs.isNullOrEmpty() && workGroupIDs.isNullOrEmpty() -> getWorkUseCase.execute(RetrieveWorkUseCase.Input(workId, -1))
            else -> {
                // Reaching this branch means at least one list is non-empty, so a null on the
                // other side becomes an empty list rather than stopping the lookup.
                val input = GetWorkUnitOrGroupUseCase.Input(workUnitIDs ?: emptyList(), workGroupIDs ?: emptyList())
                getWorkUnitOrGroupByWorkGroupIDsUseCase.execute(input)
            }
        }

        // The subscription is added to the base class's disposables. postDone runs on success
        // before the map step, so it is posted before the mapper builds the view entity.
        disposables.add(stream
            .doOnSubscribe { postMessage(mWorkMessage.loadingWorkMessage) }
            .doOnSuccess { postDone() }
            .map {
                // The mapper gets the same ids and notification fields that chose the use case,
                // together with the loaded result.
                val input = InputEntityToSummaryReservedViewMapper(it, workUnitId, workGroupId, workUnitIDs, workGroupIDs, notificationCreatedDateTime, notificationDescription)
                mEntityToSummaryReservedViewMapper.apply(input)
            }
            .subscribe(summaryLiveData::postValue, ::setErrorViewState))
    }
}

/*
 * Loads the data for a summary screen and publishes it as a view entity. One of four use cases is
 * chosen by which ids are present. Its result is mapped by the summary mapper, and the outcome is
 * either posted to summaryState or passed to the base class's error view state. Loading and done
 * messages are posted around the request.
 */
package com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkMessages
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class SummaryFailedCancelledRejectedViewModel @Inject constructor(private val getWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
                                              private val getWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase,
                                              private val getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase,
                                              private val entityToSummaryFailedCancelledRejectedViewMapper: EntityToSummaryFailedCancelledRejectedViewMapper,
                                              private val getWorkUseCase: RetrieveWorkUseCase,
                                              private val mWorkMessage: WorkMessages):
        BaseViewModel()
{

    /**
     * Written with postValue, so results can be delivered from any thread.
     */
    val summaryState = MutableLiveData<SummaryFailedCancelledRejectedViewEntity>()

    /**
     * Each call starts a new request and adds its subscription to the shared disposables. The same
     * ids are passed on to the mapper so that it selects details in the same order used here.
     */
    fun loadWorkSummary(workId: Int, workUnitId: Int, workGroupId: Int,
                        workUnitIDs: List<Int>?, workGroupIDs: List<Int>?, notificationCreatedDateTime: String?) {

        Timber.d("workUnitId: $workUnitId || workGroupId: $workGroupId || workUnitIDs: $workUnitIDs || workGroupIDs: $workGroupIDs")
        // The first match wins: with workUnitId 5 and workGroupId 3, only the unit lookup runs and
        // the group id is ignored. A value of -1 marks an id as absent.
        val workSource = when {
            //load by work unit id
            workUnitId != -1 -> getWorkUnitByWorkUnitIdUseCase.execute(workUnitId)

            //load by work group id
            workGroupId != -1 -> getWorkUnitByWorkGroupIdUseCase.execute(workGroupId)

            //load work (if no unit or group ids are given)
            workUnitIDs.isNullOrEmpty() && workGroupIDs.isNullOrEmpty() -> {
                // branchId of -1 is passed as the use case's input unchanged.
                getWorkUseCase.execute(RetrieveWorkUseCase.Input(
                    workId = workId,
                    branchId = -1
                ))
            }
            
            //load work unit or group by the given ids
            else -> getWorkUnitOrGroupByWorkGroupIDsUseCase.execute(GetWorkUnitOrGroupUseCase.Input(
                workUnitIDs ?: listOf(), workGroupIDs ?: listOf()))
        }

        // Done is posted on success before mapping, so an exception thrown by the mapper still
        // reaches setErrorViewState after the done message has been posted.
        disposables += workSource
                .doOnSubscribe { postMessage(mWorkMessage.loadingWorkMessage) }
                .doOnSuccess { postDone() }
                .map { entityToSummaryFailedCancelledRejectedViewMapper.apply(InputEntityToSummaryFailedCancelledRejectedWorkViewMapper(it, workUnitId, workGroupId,
                        workUnitIDs, workGroupIDs, notificationCreatedDateTime)) }
                .subscribe(summaryState::postValue, this::setErrorViewState)
    }
}

/*
 * Loads one work item for the interview summary and publishes it as a view entity. loadSummary
 * picks one of four use cases from the ids given and wraps the resulting stream with loading and
 * done messages. It maps the work through InputToViewEntityMapper and posts the result to
 * summaryLiveData, or sets an error state. Each call adds its subscription to the inherited
 * disposables.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkMessages
import io.reactivex.rxkotlin.plusAssign

class SummaryInterviewViewModel @Inject constructor(
    mGetWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    mGetWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase,
    getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase,
    mEntityToSummaryInterviewViewMapper: InputToViewEntityMapper,
    getWorkUseCase: RetrieveWorkUseCase,
    mWorkMessage: WorkMessages
) : BaseViewModel() {

    // region inject
    private val getWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase = mGetWorkUnitByWorkUnitIdUseCase
    private val getWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase = mGetWorkUnitByWorkGroupIdUseCase
    private val getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase = getWorkUnitOrGroupByWorkGroupIDsUseCase
    private val entityToSummaryInterviewMapper: InputToViewEntityMapper = mEntityToSummaryInterviewViewMapper
    private val getWorkUseCase: RetrieveWorkUseCase = getWorkUseCase
    private val workMessage: WorkMessages = mWorkMessage
    // endregion

    // region 20) livedata
    val summaryLiveData = MutableLiveData<SummaryInterviewViewEntity>()
    // endregion

    // region 21) events

    /**
     * Loads the work through the use case that matches the given ids and posts its view entity.
     */

    fun loadSummary(workId: Int, workUnitId: Int,
                    workGroupId: Int, workUnitIDs: List<Int>?,
                    workGroupIDs: List<Int>?, notificationCreatedDateTime: String?,
                    notificationDescription: String?) {

        timber.log.Timber.d(
            "workUnitId: $workUnitId || workGroupId: $workGroupId || workUnitIDs: $workUnitIDs || workGroupIDs: $workGroupIDs")

        // Branches are tried in order, with -1 meaning absent: a work unit id wins over a group
        // id, and either wins over the id lists. With workUnitId -1 and workGroupId 5, the query
        // goes by group 5 and ignores the lists. With both ids -1, workUnitIDs [3] and
        // workGroupIDs null, the last branch runs with workGroupIDs as an empty list.
        val disposable = when {
            workUnitId != -1 -> getWorkUnitByWorkUnitIdUseCase.execute(workUnitId)

            workGroupId != -1 -> getWorkUnitByWorkGroupIdUseCase.execute(workGroupId)

            // Only when both lists are null or empty is the plain work id used, with branchId
            // fixed at -1.
            workUnitIDs.isNullOrEmpty() && workGroupIDs.isNullOrEmpty() -> getWorkUseCase.execute(
                RetrieveWorkUseCase.Input(
                    workId = workId, branchId = -1
                )
            )

            else -> getWorkUnitOrGroupByWorkGroupIDsUseCase.execute(
                GetWorkUnitOrGroupUseCase.Input(
                    workUnitIDs = workUnitIDs ?: listOf(),
                    workGroupIDs = workGroupIDs ?: listOf()
                )
            )
        }.doOnSubscribe {
            // Runs once the subscription starts, so the loading message goes out before any use
            // case result.
            postMessage(workMessage.loadingWorkMessage)
        }.doOnSuccess {
            // Done is posted before mapping, so the loading state ends even if the mapper then
            // throws and the error consumer takes over.
            postDone()
        }.map {
            entityToSummaryInterviewMapper.apply(InputEntityToSummaryInterviewViewMapper(
                mWorkEntity = it,
                mWorkUnitId = workUnitId,
                mWorkGroupId = workGroupId,
                mWorkUnitIDs = workUnitIDs,
                mWorkGroupIDs = workGroupIDs,
                notificationCreatedDateTime = notificationCreatedDateTime,
                notificationDescription = notificationDescription)
            )
        }.subscribe(FunctionConsumer { summaryLiveData.postValue(it) }, FunctionConsumer { setErrorViewState(it) })

        disposables += disposable
    }
}
// endregion

/*
 * Builds the approved-job summary for display and publishes it through summaryLiveData.
 * loadSummary treats -1 ids as absent and uses them to choose one of four use cases. It chains the
 * chosen Single through a loading state, the mapper and the main thread. Each subscription goes
 * into disposables from BaseViewModel, and any failure, from the use case or from the mapper,
 * reaches handleError.
 */
package com.dalverex.dayworkapp.presentation.summary_approved

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase.Input as InputWorkUnitAndOrWorkGroupIdsToListWorkUnits
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase.Input as InputEntityToRequest
import com.dalverex.dayworkapp.domain.work.WorkMessages
import io.reactivex.android.schedulers.AndroidSchedulers

class SummaryApprovedViewModel @Inject constructor(
    private val mGetWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    private val mGetWorkUnitByWorkGroupIdUseCase: GetWorkUnitsUseCase,
    private val getWorkUnitOrGroupByWorkGroupIDsUseCase: GetWorkUnitOrGroupUseCase,
    private val mEntityToSummaryApprovedWorkViewMapper: SummaryApprovedMapper,
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val mWorkMessage: WorkMessages
) : BaseViewModel() {

    /**
     * Written only through value on the main thread, once per successful load, so observers
     * receive each mapped summary in turn.
     */
    val summaryLiveData = MutableLiveData<SummaryApprovedViewEntity>()

    /**
     * workUnitId and workGroupId use -1 for absent, and either list may be null. All ids travel
     * unchanged to the mapper, which uses them to decide which units to describe.
     */
    fun loadSummary(
        workId: Int,
        workUnitId: Int,
        workGroupId: Int,
        workUnitIds: List<Int>?,
        workGroupIds: List<Int>?,
        notificationCreatedDateTime: String?
    ) {

        timber.log.Timber.d("workUnitId: $workUnitId || workGroupId: $workGroupId || workUnitIDs: $workUnitIds || workGroupIDs: $workGroupIds")

        // The order of the branches sets precedence. A single unit id beats a group id, and a
        // group id beats the id lists. For example, workUnitId 5 with workGroupId 2 loads only
        // unit 5. The whole work is fetched by workId only when both lists are null or empty.
        val single = when {
            workUnitId != -1 -> mGetWorkUnitByWorkUnitIdUseCase.execute(workUnitId)
            workGroupId != -1 -> mGetWorkUnitByWorkGroupIdUseCase.execute(workGroupId)
            workUnitIds.isNullOrEmpty() && workGroupIds.isNullOrEmpty() -> getWorkUseCase.execute(
                InputEntityToRequest(
                    workId,
                    -1
                )
            )
            else -> getWorkUnitOrGroupByWorkGroupIDsUseCase.execute(
                InputWorkUnitAndOrWorkGroupIdsToListWorkUnits(
                    workUnitIds ?: listOf(),
                    workGroupIds ?: listOf()
                )
            )
        }
        // postDone runs on success before mapping, so the loading state ends even if the mapper
        // then throws. In that case the error goes to handleError. observeOn moves only the
        // LiveData write to the main thread; mapping runs on the thread the Single emits on.
        disposables.add(
            single.doOnSubscribe { setOperatingViewState(mWorkMessage.loadingWorkMessage) }
                .doOnSuccess { postDone() }
                .map { workEntity ->
                    mEntityToSummaryApprovedWorkViewMapper.apply(
                        InputEntityToSummaryApprovedWorkViewMapper(
                            workEntity,
                            workUnitId,
                            workGroupId,
                            workUnitIds,
                            workGroupIds,
                            notificationCreatedDateTime
                        )
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { summaryLiveData.value = it },
                    { error -> handleError(error) })
        )
    }
}

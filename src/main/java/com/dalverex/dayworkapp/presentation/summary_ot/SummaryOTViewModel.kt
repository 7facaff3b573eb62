/*
 * Builds the overtime summary shown for an approved or rejected overtime notification. loadSummary
 * first maps the raw status to an OTSummaryState and then checks the work unit id. It then fetches
 * the work unit through GetWorkUnitByIdUseCase and combines the result with the notification
 * fields in SummaryOTMapper. The mapped SummaryOTViewEntity is posted to summaryLiveData. Failures
 * and an invalid id both go to handleError, and the subscription is added to disposables.
 */
package com.dalverex.dayworkapp.presentation.summary_ot

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.OTState
import com.dalverex.dayworkapp.domain.work.WorkEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign

class SummaryOTViewModel @Inject constructor(
    private val context:Context,
    private val getWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    private val entityToViewSummaryOTMapper: SummaryOTMapper
):BaseViewModel(){
    val summaryLiveData:MutableLiveData<SummaryOTViewEntity> = MutableLiveData()

    data class SummaryOTLoaderInput @JvmOverloads constructor(val workUnitId:Int,
                                                              val notificationIssuedDateTime:String,
                                                              val otWorkingTime:String,
                                                              val otRawStatus:Int,
                                                              val otRejectedRemark:String?)

    fun loadSummary(input:SummaryOTLoaderInput) {
        // Only the approved and rejected state ids lead to a summary. Any other status returns
        // here without fetching, without updating the LiveData and without reporting an error.
        val otSummaryState = when(input.otRawStatus){
            OTState.ApprovedState.stateId -> OTSummaryState.Approved
            OTState.RejectedState.stateId -> OTSummaryState.Rejected
            else -> return
        }
        // -1 is the sentinel for a missing work unit id, so the view model reports a generic error
        // instead of querying with it.
        if (input.workUnitId == -1) {
            handleError(
                ApiException2.UnexpectedException(
                    context.getString(
                        R.string.label_something_went_wrong
                    )
                )
            )
            return
        }
        // observeOn comes before map and subscribe, so both the mapping and the LiveData update
        // run on the main thread.
        disposables += getWorkUnitByWorkUnitIdUseCase.execute(input.workUnitId)
            .observeOn(AndroidSchedulers.mainThread())
            .map(object:Function<WorkEntity,SummaryOTViewEntity>{
                override fun apply(workEntity: WorkEntity): SummaryOTViewEntity {
                    return entityToViewSummaryOTMapper.apply(SummaryOTMapper.Input(workEntity,
                        input.workUnitId,
                        input.notificationIssuedDateTime,
                        input.otWorkingTime,
                        otSummaryState,
                        input.otRejectedRemark))
                }
            }).subscribe({
                // Setting value directly is allowed here because this callback runs on the main
                // thread.
                summaryLiveData.value = it
            }, {
                handleError(it)
            })
    }
}

/*
 * Loads a work unit and publishes its leave summary through summaryLiveData. loadSummary first
 * turns the raw leave status into a summary state, then rejects an id of -1, then runs the use
 * case and converts the result with the mapper inside the stream's map step. Results are posted
 * with postValue, and errors, including the mapper's not-found exception, go to setErrorViewState.
 * The subscription is added to disposables.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import io.reactivex.rxkotlin.addTo

class SummaryWorkLeaveViewModel @Inject constructor(
    private val context: Context,
    private val getWorkUnitByWorkUnitIdUseCase: GetWorkUnitByIdUseCase,
    private val entityToViewSummaryWorkLeaveMapper: EntityToViewSummaryWorkLeaveMapper,
) : BaseViewModel() {

    data class LoaderInput(
        val workUnitId: Int,
        val notificationIssuedDateTime: String,
        val workLeaveWorkingTime: String,
        val workLeaveRawStatus: Int,
        val workLeaveRejectedRemark:String?
    )

    val summaryLiveData = MutableLiveData<SummaryWorkLeaveViewEntity>()

    fun loadSummary(input: LoaderInput) {
        // Only approved or rejected leaves have a summary.
        val summaryState = when (input.workLeaveRawStatus) {
            // Any other raw status returns without posting anything, leaving summaryLiveData unchanged.
            WorkLeaveStatus.Approved.code -> WorkLeaveSummaryState.Approved
            WorkLeaveStatus.Rejected.code -> WorkLeaveSummaryState.Rejected
            else -> return
        }

        /**
         * An id of -1 is treated as missing and reported as a generic error without calling the
         * use case.
         */
        if (input.workUnitId == -1) {
            setErrorViewState(ApiException2.UnexpectedException(context.getString(R.string.label_something_went_wrong)))
            return
        }

        getWorkUnitByWorkUnitIdUseCase
            .execute(input.workUnitId)
            .map { workEntity ->
                val mapperInput = EntityToViewSummaryWorkLeaveMapper.Input(
                    workEntity = workEntity,
                    targetUnitId = input.workUnitId,
                    notificationIssuedDateTime = input.notificationIssuedDateTime,
                    workLeaveWorkingTime = input.workLeaveWorkingTime,
                    workLeaveSummaryState = summaryState,
                    workLeaveRejectedRemark = input.workLeaveRejectedRemark
                )

                // Because a throw inside map becomes a stream error, a missing unit reaches
                // setErrorViewState.
                entityToViewSummaryWorkLeaveMapper.apply(mapperInput)
            }
            .subscribe(summaryLiveData::postValue, ::setErrorViewState)
            .addTo(disposables)
    }

}

/*
 * Drives creating, updating and cancelling a work leave. Each call maps the view entity and
 * optional work unit through LeaveRequestMapper, runs the matching use case, and then reloads
 * registered works. Every chain joins the shared disposables, posts a progress message on
 * subscribe and restores the normal view state when it ends. The caller gets a new LiveData per
 * call.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.leave.CancelWorkLeave
import com.dalverex.dayworkapp.domain.work.leave.CreateWorkLeave
import com.dalverex.dayworkapp.domain.work.leave.UpdateWorkLeave
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class WorkLeaveViewModel @Inject constructor(
    private val context: Context,
    private val createUserWorkLeaveUseCase: CreateWorkLeave, private val updateUserWorkLeaveUseCase: UpdateWorkLeave,
    private val cancelUserWorkLeaveUseCase: CancelWorkLeave,
    private val viewToEntityWorkLeaveMapper: LeaveRequestMapper,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
) : BaseViewModel() {

    /**
     * Posts the Placeholder in doFinally, so observers hear after success, error or disposal
     * alike; errors also go to setErrorViewState.
     */
    fun cancelWorkLeave(
        view: WorkLeaveViewEntity,
        viewEntity: WorkUnitView.ViewEntity?
    ): LiveData<Placeholder> {
        val liveData = MutableLiveData<Placeholder>()
        // andThen starts the registered-works reload only after the cancel completes, so a failed
        // cancel skips the reload.
        disposables.add(
            cancelUserWorkLeaveUseCase.invoke(viewToEntityWorkLeaveMapper.apply(Pair(view, viewEntity)))
                .andThen(fetchRegisteredWorkUseCase.invoke(Placeholder()))
                .doOnSubscribe {
                    postMessage(context.getString(R.string.label_removing_work_leave_request))
                }
                .doFinally {
                    setNormalViewState()
                    liveData.postValue(Placeholder())
                }
                .subscribe(
                    CancelLogAction,
                    ::setErrorViewState
                )
        )
        return liveData
    }

    fun saveWorkLeave(view: WorkLeaveViewEntity, viewEntity: WorkUnitView.ViewEntity?): LiveData<Placeholder> {
        val liveData = MutableLiveData<Placeholder>()
        // NoRecord means no leave exists yet, so it is created; any other status is updated.
        when (view.workLeaveStatus) {
            WorkLeaveStatus.NoRecord -> {
                // Unlike cancel, the LiveData is posted only by CreateLogAction on success, so a
                // failed create leaves it without a value and only setErrorViewState reacts.
                disposables.add(
                    createUserWorkLeaveUseCase
                        .invoke(viewToEntityWorkLeaveMapper.apply(Pair(view, viewEntity)))
                        .andThen(fetchRegisteredWorkUseCase.invoke(Placeholder()))
                        .doOnSubscribe {
                            postMessage(context.getString(R.string.label_updating_leave_request))
                        }
                        .doFinally { setNormalViewState() }
                        .subscribe(
                            CreateLogAction(liveData),
                            ::setErrorViewState
                        )
                )
            }
            else -> {
                // Errors reach setErrorViewState through doOnError and are then swallowed by
                // IgnoreError at subscribe; as with create, the LiveData fires only on success.
                disposables.add(
                    updateUserWorkLeaveUseCase.invoke(viewToEntityWorkLeaveMapper.apply(Pair(view, viewEntity)))
                        .andThen(fetchRegisteredWorkUseCase.invoke(Placeholder()))
                        .doOnSubscribe {
                            postMessage(context.getString(R.string.label_updating_leave_request))
                        }
                        .doOnError(::setErrorViewState)
                        .doFinally { setNormalViewState() }
                        .subscribe(
                            UpdateLogAction(liveData),
                            IgnoreError
                        )
                )
            }
        }
        return liveData
    }
}

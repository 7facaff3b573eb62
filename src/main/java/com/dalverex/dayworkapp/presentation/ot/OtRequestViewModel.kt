/*
 * Runs the create, update and cancel calls for an overtime request from the screen. Each call maps
 * the view entity and the optional work unit into one entity, runs the matching use case and then
 * reloads the registered works. It returns a new LiveData that gets a Placeholder when the chain
 * ends. Progress messages, postDone, handleError and the disposables collection come from
 * BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import app.ot.CreateOtUseCase
import app.ot.UpdateOtUseCase

class OtRequestViewModel @Inject constructor(
  private val createOTUseCase: CreateOtUseCase,
  private val updateOTUseCase: UpdateOtUseCase,
  private val cancelOTUseCase: CancelOtUseCase,
  private val viewToEntityOTMapper: OtEntityMapper,
  private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
  private val context: Context
) : BaseViewModel() {

  fun cancelOt(
    view: OtViewEntity, workUnitView: WorkUnitView.ViewEntity?
  ): LiveData<Placeholder> {
    val deleteResult = androidx.lifecycle.MutableLiveData<Placeholder>()
    val entity = viewToEntityOTMapper.apply(Pair(view, workUnitView))

    // andThen starts the reload only after the cancel completes, so a failed cancel skips it.
    // doFinally runs after both success and error, so the returned LiveData only signals that the
    // work ended, not that it succeeded.
    disposables.add(
      cancelOTUseCase(entity)
        .andThen(fetchRegisteredWorkUseCase(Placeholder()))
        .doOnSubscribe { postMessage(context.getString(R.string.label_removing_ot_request)) }
        .doOnError { handleError(it) }
        .doFinally {
          postDone()
          // postValue is used because doFinally may run off the main thread.
          deleteResult.postValue(Placeholder())
        }
        .subscribe({ timber.log.Timber.d("Successfully cancel OT!") }, {})
    )

    return deleteResult
  }

  fun saveOt(
    view: OtViewEntity, workUnitView: WorkUnitView.ViewEntity?
  ): LiveData<Placeholder> {
    val createOtResult = androidx.lifecycle.MutableLiveData<Placeholder>()
    val entity = viewToEntityOTMapper.apply(Pair(view, workUnitView))
    // A request in the NoRecord state is created, and every other state updates the existing one.
    // Both paths then reload the works and signal the same LiveData.
    when (view.otState) {
      OtState.NoRecord -> disposables.add(
        createOTUseCase(entity)
          .andThen(fetchRegisteredWorkUseCase(Placeholder()))
          .doOnSubscribe { postMessage(context.getString(R.string.label_updating_ot_request)) }
          .doOnError { handleError(it) }
          .doFinally {
            postDone()
            createOtResult.postValue(Placeholder())
          }
          .subscribe({ timber.log.Timber.d("Successfully create OT!") }, {})
      )
      else -> disposables.add(
          updateOTUseCase(entity)
            .andThen(fetchRegisteredWorkUseCase(Placeholder()))
            .doOnSubscribe { postMessage(context.getString(R.string.label_updating_ot_request)) }
            .doOnError { handleError(it) }
            .doFinally {
              postDone()
              createOtResult.postValue(Placeholder())
            }
            .subscribe({ timber.log.Timber.d("Successfully update OT!") }, {})
      )
    }

    return createOtResult
  }

}

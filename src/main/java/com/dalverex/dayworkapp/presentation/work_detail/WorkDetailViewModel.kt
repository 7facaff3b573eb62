/*
 * Loads one work for the detail screen and publishes it through workLiveData. Each load first runs
 * the full-time registered works fetch, then retrieves the work by work id and branch id on the IO
 * scheduler. It reports a loading message, then done on success or an error state on failure. From
 * construction, it also forwards the user-satisfied state watcher's events and failures into the
 * base view model's event and error channels, tied to the same disposables.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkMessages
import io.reactivex.rxkotlin.plusAssign

class WorkDetailViewModel @Inject constructor(
    private val getWorkUseCase: RetrieveWorkUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val workMessage: WorkMessages,
    private val fetchFullTimeRegisteredWorksUseCase: FetchFullTimeRegisteredWorksUseCase,
    userBasicDataChecker: UserSatisfiedStateWatcher
) : BaseViewModel() {

    init {
        userBasicDataChecker.observeUserSatisfiedState(
            compositeDisposable = disposables,
            onEvent = { postEvent(it) },
            onFailed = { setErrorViewState(it) }
        )
    }

    val workLiveData = MutableLiveData<WorkEntity>()

    fun fetchRegisteredWorks(workId: Int, branchId: Int) {
        // Skips the request only when both ids are -1; for example workId 5 with branchId -1 still
        // sends a request.
        if (workId != -1 || branchId != -1){
            val input = RetrieveWorkUseCase.Input(workId, branchId)

            // andThen starts the work retrieval only after the fetch completes; if the fetch
            // fails, the retrieval never runs and the error goes to setErrorViewState. postValue
            // is used because the result arrives off the main thread. postDone runs only on
            // success.
            disposables += fetchFullTimeRegisteredWorksUseCase()
                    .andThen(getWorkUseCase.execute(input))
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe { postMessage(workMessage.loadingWorkMessage) }
                    .doOnSuccess { postDone() }
                    .subscribe(workLiveData::postValue, ::setErrorViewState)
        }
    }
}

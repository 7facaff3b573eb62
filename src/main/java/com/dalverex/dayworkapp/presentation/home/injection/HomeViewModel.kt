/*
 * Backs the home screen by exposing LiveData for registered work units and full-time work state,
 * and on construction starts watching the user's certificates to record whether an ID card is
 * approved. Each register method passes its item to its own handler, along with the shared
 * disposables bag and callbacks for events, loading, success and failure. On success a register
 * method posts done, publishes the handler's result, then calls the matching fetch method to
 * refresh the registered list. Every subscription, including the fetches, is added to the same
 * disposables bag, and fetch outcomes are only logged.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.certificate.DocumentType
import app.certificate.ApprovedState
import app.certificate.UserCertificate
import app.certificate.UserCertificateStoreUseCase
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.presentation.work_detail.detail.FullTimeJobRegistrar
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionPresenter
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign

class HomeViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val unitManager: WorkUnitActionPresenter,
    private val groupUnitManager: GroupUserWorkHandler,
    private val fullTimeUnitManager: FullTimeJobRegistrar,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val fetchFullTimeRegisteredWorksUseCase: FetchFullTimeRegisteredWorksUseCase
) : BaseViewModel() {

    /**
     * Written only by the doOnNext in init, so it stays false until the certificate stream emits
     * and afterwards holds the latest emitted value; a stream error leaves the last value in
     * place.
     */
    private var idCardApproved = false

    /**
     * Shared by registerGroupUnit and registerUnit, so the latest successful registration of
     * either kind replaces the value; postValue lets handler callbacks set it from a background
     * thread.
     */
    val registeredWorks = MutableLiveData<WorkUnitView.UnitState>()
    val fullTimeWorks = MutableLiveData<FullTimeUnitState>()

    /**
     * The mapper runs before doOnNext so the field receives the Boolean rather than the raw list;
     * subscribeOn moves the certificate query to the IO scheduler, and passing an error consumer
     * keeps a failing stream from reaching RxJava's global error handler.
     */
    init {
        disposables += retrieveUserCertificateUseCase.execute(Placeholder())
            .map(IdCardApprovedMapper)
            .doOnNext { idCardApproved = it }
            .subscribeOn(schedulerProvider.io())
            .subscribe(IdCardStateLogger, IdCardErrorLogger)

    }

    // True when any ID card certificate of the user is in the ApprovedState state.
    private object IdCardApprovedMapper : Function<List<UserCertificate>, Boolean> {
        override fun apply(certs: List<UserCertificate>): Boolean {
            // any yields false for an empty list; for example, an approved certificate of another
            // type plus an unapproved ID card still gives false.
            return certs.any { cert ->
                cert.certId == DocumentType.ID_CARD.code &&
                        cert.certState == ApprovedState
            }
        }
    }

    private object IdCardStateLogger : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            timber.log.Timber.d("Id card approved state: $t")
        }
    }

    private object IdCardErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e("Failed on observing id card state: ${t.message}")
        }
    }

    /**
     * Loading is posted while the handler works; on success the result is published before a fresh
     * fetch starts, so observers see it at once, while failures go to handleError and trigger no
     * refresh.
     */
    fun registerFullTimeUnit(fullTimeUnitEntity: FullTimeUnitEntity) {
        fullTimeUnitManager.handleFullTimeJob(
            compositeDisposable = disposables,
            item = fullTimeUnitEntity,
            onEvent = ::postEvent,
            onOperating = { postLoading() },
            onSuccess = {
                postDone()
                fullTimeWorks.postValue(it)
                fetchFullTimeRegisteredWorks()
            },
            onFailed = ::handleError
        )
    }

    fun registerGroupUnit(item: UnitsGroupViewEntity) {
        groupUnitManager.handleGroupUserWork(
            compositeDisposable = disposables,
            item = item,
            onEvent = ::postEvent,
            onOperating = { postLoading() },
            onSuccess = {
                postDone()
                registeredWorks.postValue(it)
                fetchRegisteredWorks()
            },
            onFailed = ::handleError
        )
    }

    /**
     * Same flow as registerGroupUnit but through the single-unit presenter; both write to
     * registeredWorks and both refresh through fetchRegisteredWorks.
     */
    fun registerUnit(item: WorkUnitView.ViewEntity) {
        unitManager.handleWorkUnitAction(
            compositeDisposable = disposables,
            item = item,
            onEvent = ::postEvent,
            onOperating = { postLoading() },
            onSuccess = {
                postDone()
                registeredWorks.postValue(it)
                fetchRegisteredWorks()
            },
            onFailed = ::handleError
        )
    }

    /**
     * Runs after each successful unit or group registration and may also be called directly; no
     * scheduler is set here, so the work runs on whatever scheduler the use case's stream uses,
     * and only completion or the error message is logged.
     */
    fun fetchRegisteredWorks() {
        disposables += fetchRegisteredWorkUseCase
            .execute(Placeholder())
            .subscribe(FetchRegisteredWorksLogger, FetchRegisteredWorksErrorLogger)
    }

    /**
     * Full-time counterpart of fetchRegisteredWorks, triggered after registerFullTimeUnit
     * succeeds.
     */
    fun fetchFullTimeRegisteredWorks() {
        disposables += fetchFullTimeRegisteredWorksUseCase
            .execute(Placeholder())
            .subscribe(FetchFullTimeWorksLogger, FetchFullTimeWorksErrorLogger)
    }

    /**
     * Completion callbacks carry no data, so these fetch loggers can only record that a fetch
     * ended or the message of its error.
     */
    private object FetchRegisteredWorksLogger : Action {
        override fun run() {
            timber.log.Timber.d("Successfully fetching new registered works.")
        }
    }

    private object FetchRegisteredWorksErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e("Failed on fetching new registered works: ${t.message}")
        }
    }

    private object FetchFullTimeWorksLogger : Action {
        override fun run() {
            timber.log.Timber.d("Successfully fetching new full-time registered works.")
        }
    }

    private object FetchFullTimeWorksErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e("Failed on fetching new full-time registered works: ${t.message}")
        }
    }
}

/*
 * Decides which server action a tap on one work unit should start, and reports the result through
 * callbacks the caller supplies. It first reads the local user and the user's certificates
 * synchronously. It then branches on verification, profile completeness and the unit's state, and
 * either sends a WorkUnitActionEvent at once or starts one Rx use case. A started request calls
 * onOperating when subscribed and then onSuccess or onFailed, and its subscription goes into the
 * caller's CompositeDisposable, so the caller owns its lifetime.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import javax.inject.Inject
import app.certificate.RejectedState
import app.certificate.CertificateState
import app.certificate.DocumentType
import app.certificate.VerifyingState
import app.certificate.ApprovedState
import app.certificate.NoRecordState
import app.certificate.UserCertificate
import app.certificate.UserCertificateStoreUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.work.JobReadStatus
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.domain.work.DeleteJobReadStatusUseCase
import com.dalverex.dayworkapp.domain.work.cancel.CancelUserWork
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelUserWork
import com.dalverex.dayworkapp.domain.work.register.InputRegisterUserWork
import com.dalverex.dayworkapp.domain.work.register.RegisterUserWorkUseCase
import com.dalverex.dayworkapp.domain.work.confirm.ConfirmUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmUserWork
import com.dalverex.dayworkapp.domain.work.create.CreateUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateUserWork
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.CREATE_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT_AGAIN
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_APPROVING
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Keeps no state of its own; every input comes from the injected use cases or from the arguments
 * of each call.
 */
class WorkUnitActionPresenter @Inject constructor(
    private val retrieveUserLocalUseCase: GetLocalUser,
    private val retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val createUserWorkUseCase: CreateUserWork,
    private val registerUserWorkUseCase: RegisterUserWorkUseCase,
    private val cancelUserWorkUseCase: CancelUserWork,
    private val confirmUserWorkUseCase: ConfirmUserWork,
    private val deleteJobReadStatusUseCase: DeleteJobReadStatusUseCase
) {
    /**
     * Results arrive either at once through onEvent or onFailed, or later from a started request.
     * onSuccess receives item.unitState as it was before the action, so the caller works out the
     * next state itself.
     */
    fun handleWorkUnitAction(compositeDisposable: CompositeDisposable,
                             item: WorkUnitView.ViewEntity,
                             onEvent: (event: WorkUnitActionEvent) -> Unit,
                             onOperating: () -> Unit,
                             onSuccess: (unitState: UnitState) -> Unit,
                             onFailed: (cause: Throwable) -> Unit) {

        // blockingFirst blocks the calling thread until the stream emits, and it throws if the
        // stream errors or completes empty. Both reads run even for branches that never use the
        // certificate.
        val user = retrieveUserLocalUseCase().blockingFirst()
        val isUserVerified: Boolean = user.isVerified
        val isUserProfileComplete: Boolean = user.isProfileComplete()

        // The latest ID card certificate decides whether the work can be confirmed
        val idCardCert: UserCertificate? = retrieveUserCertificateUseCase().blockingFirst()
                .findLast { it.certId == DocumentType.ID_CARD.code }

        // With no ID card certificate, the state falls back to NoRecordState, so confirming
        // answers Pending instead of calling the server.
        val certState: CertificateState = idCardCert?.certState ?: NoRecordState

        // Verification is checked before the unit state, so an unverified user gets NotLoggedIn
        // and no use case runs, whatever the unit state is.
        if (isUserVerified) {
            // Any unit state not listed here falls to the else branch, which reports
            // SyncConflictException through onFailed without sending a request.
            when (item.unitState) {
                CREATE_UNIT -> {
                    // Profile completeness gates only creating and registering; the cancel and
                    // confirm branches do not check it.
                    if (isUserProfileComplete) {
                        // The unit is passed as a one-element list, so this call creates user work
                        // for exactly this one unit.
                        val customerCreateWork = createUserWorkUseCase
                            .execute(InputCreateUserWork(item.workId, listOf(item.workUnitId)))
                            .doOnSubscribe { onOperating() }
                            .doOnSuccess { onSuccess(item.unitState) }
                            .subscribe({ Timber.i("Successfully created user works.") }, { onFailed(it) })

                        // Disposing the caller's composite cancels this request and stops its
                        // later callbacks.
                        compositeDisposable.add(customerCreateWork)
                    } else {
                        onEvent(WorkUnitActionEvent.NotPermitted)
                    }
                }
                // Both states send the same request with the existing userWorkId; they differ only
                // in the state handed to onSuccess.
                REGISTER_UNIT, REGISTER_UNIT_AGAIN -> {
                    if (isUserProfileComplete) {
                        val customerRegistrationUseCase = registerUserWorkUseCase
                            .execute(InputRegisterUserWork(item.workId, item.workUnitId, item.userWorkId))
                            .doOnSubscribe { onOperating() }
                            .doOnSuccess { onSuccess(item.unitState) }
                            .subscribe({ Timber.i("Successfully registered user work.") }, { onFailed(it) })

                        compositeDisposable.add(customerRegistrationUseCase)
                    } else {
                        onEvent(WorkUnitActionEvent.NotPermitted)
                    }
                }
                WAIT_FOR_APPROVING -> {
                    // The cancel result value is ignored. flatMapCompletable chains the
                    // read-status deletion after it, so onSuccess fires only after both steps
                    // complete, and an error in either step reaches onFailed.
                    val customerCancelWork = cancelUserWorkUseCase
                            .execute(InputCancelUserWork(item.workId, item.workUnitId, item.userWorkId))
                            .flatMapCompletable {
                                // After canceling, the read status of the registered unit is removed
                                val jobReadStatus = JobReadStatus
                                        .constructJobReadStatusByUnit(item.workUnitId, REGISTER_UNIT)

                                // The key is built with REGISTER_UNIT rather than the current
                                // WAIT_FOR_APPROVING state, so it targets the status stored under
                                // this unit's registration state.
                                deleteJobReadStatusUseCase(jobReadStatus.jobUniqueId)
                            }
                            .doOnSubscribe { onOperating() }
                            .doOnComplete { onSuccess(item.unitState) }
                            .subscribe({ Timber.i("Successfully canceled user work.") }, { onFailed(it) })

                    compositeDisposable.add(customerCancelWork)
                }
                WAIT_FOR_CONFIRMING -> {
                    // Only ApprovedState leads to the confirm request; any certificate state not matched
                    // here sends no event and no callback at all.
                    if (certState == NoRecordState || certState is RejectedState) {
                        onEvent(WorkUnitActionEvent.Pending)
                    } else if (certState == VerifyingState) {
                        // A certificate that is still being verified answers Done without sending
                        // a request.
                        onEvent(WorkUnitActionEvent.Done)
                    } else if (certState == ApprovedState) {
                        val customerConfirmWork = confirmUserWorkUseCase
                                .execute(InputConfirmUserWork(item.workId, item.workUnitId, item.userWorkId))
                                .doOnSubscribe { onOperating() }
                                .doOnSuccess { onSuccess(item.unitState) }
                                .subscribe({ Timber.i("Successfully confirmed user work.") }, { onFailed(it) })

                        compositeDisposable.add(customerConfirmWork)
                    }
                }
                else -> onFailed(ApiException2.SyncException.SyncConflictException)
            }
        } else {
            // No request starts here, and neither onOperating nor onFailed is called.
            onEvent(WorkUnitActionEvent.NotLoggedIn)
        }
    }
}

/*
 * Decides what happens when the user acts on a group of work units, and starts the matching server
 * operation. Each call first reads the local user and their certificates synchronously, then
 * branches on the group's state. Create, register, cancel and confirm run through their use cases,
 * while missing permissions or certificates are reported as WorkUnitActionEvent values instead.
 * Started operations are added to the caller's CompositeDisposable, so disposing it stops them and
 * their callbacks. onOperating fires on subscribe, then either onSuccess with the group's prior
 * state or onFailed with the error.
 */
package com.dalverex.dayworkapp.domain.work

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
import com.dalverex.dayworkapp.domain.user.UserEntity
import com.dalverex.dayworkapp.domain.work.cancel.CancelGroupUserWork
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelGroupUserWork
import com.dalverex.dayworkapp.domain.work.confirm.ConfirmGroupUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmGroupUserWork
import com.dalverex.dayworkapp.domain.work.create.CreateGroupUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateGroupUserWork
import com.dalverex.dayworkapp.domain.work.register.InputRegisterGroupUserWork
import com.dalverex.dayworkapp.domain.work.register.RegisterGroupUserWorkUseCase
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * Holds no state of its own, so every handleGroupUserWork call rereads the user and certificates.
 */
class GroupUserWorkHandler @Inject constructor(
    private val createGroupUserWorkUseCase: CreateGroupUserWork,
    private val registerGroupUserWorkUseCase: RegisterGroupUserWorkUseCase,
    private val cancelGroupUserWorkUseCase: CancelGroupUserWork,
    private val confirmGroupUserWorkUseCase: ConfirmGroupUserWork,
    private val retrieveUserLocalUseCase: GetLocalUser,
    private val retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val deleteJobReadStatusUseCase: DeleteJobReadStatusUseCase,
) {
    fun handleGroupUserWork(
        compositeDisposable: CompositeDisposable,
        item: UnitsGroupViewEntity,
        onEvent: (WorkUnitActionEvent) -> Unit,
        onOperating: () -> Unit,
        onSuccess: (UnitState) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // blockingFirst waits on the calling thread for the first emitted user, so this method
        // blocks until the local user is available; an empty stream throws instead of returning.
        val user: UserEntity = retrieveUserLocalUseCase().blockingFirst()
        val isVerified = user.isVerified
        val isCompleted = user.isProfileComplete()
        val certificates: List<UserCertificate> = retrieveUserCertificateUseCase().blockingFirst()
        // lastOrNull keeps the last ID-card entry in list order, so with two ID-card records the
        // later one decides the state.
        val currentIDCardCert = certificates.lastOrNull { it.certId == DocumentType.ID_CARD.code }
        // With no ID-card certificate the state falls back to NoRecordState, so confirming
        // reports Pending instead of calling the server.
        val certificateState: CertificateState = currentIDCardCert?.certState ?: NoRecordState
        // An unverified user gets only NotLoggedIn, whatever the group's state, though the user
        // and certificates were still read above.
        if (isVerified) {
            when (item.groupState) {
                UnitState.CREATE_UNIT -> {
                    // An incomplete profile yields NotPermitted and no server call; the same check
                    // guards registering but not cancelling or confirming.
                    if (isCompleted) {
                        compositeDisposable += createGroupUserWorkUseCase(
                            InputCreateGroupUserWork(item.workId, listOf(item.groupId))
                        ).doOnSubscribe {
                            onOperating()
                        }.doOnSuccess {
                            // onSuccess receives item.groupState, the state before the action, not
                            // the state the group moves to.
                            onSuccess(item.groupState)
                        }.subscribe({
                            Timber.d("Successfully created group user works.")
                        }, {
                            // A failed create skips doOnSuccess and reaches onFailed only through
                            // this error consumer.
                            onFailed(it)
                        })
                    } else {
                        onEvent(WorkUnitActionEvent.NotPermitted)
                    }
                }
                // Both registering states send the same input, so registering again is the same
                // request as a first registration.
                UnitState.REGISTER_UNIT, UnitState.REGISTER_UNIT_AGAIN -> {
                    if (isCompleted) {
                        compositeDisposable += registerGroupUserWorkUseCase(
                            InputRegisterGroupUserWork(item.workId, item.groupId)
                        ).doOnSubscribe {
                            onOperating()
                        }.doOnSuccess {
                            onSuccess(item.groupState)
                        }.subscribe({
                            Timber.d("Successfully registered group user works.")
                        }, {
                            onFailed(it)
                        })
                    } else {
                        onEvent(WorkUnitActionEvent.NotPermitted)
                    }
                }
                UnitState.WAIT_FOR_APPROVING -> {
                    // The read-status delete starts only after the cancel succeeds, and
                    // doOnComplete fires only after both steps finish; an error in either step
                    // goes to onFailed and ends the chain.
                    compositeDisposable += cancelGroupUserWorkUseCase(
                        InputCancelGroupUserWork(item.workId, item.groupId)
                    ).flatMapCompletable {
                        // After cancelling, drop the read status kept for the group's registration
                        val status = JobReadStatus.constructJobReadStatusByGroupUnit(
                            item.groupId,
                            WorkUnitView.UnitState.REGISTER_UNIT
                        )
                        deleteJobReadStatusUseCase(status.jobUniqueId)
                    }.doOnSubscribe {
                        onOperating()
                    }.doOnComplete {
                        onSuccess(item.groupState)
                    }.subscribe({
                        Timber.d("Successfully canceled group of user works.")
                    }, {
                        onFailed(it)
                    })
                }
                UnitState.WAIT_FOR_CONFIRMING -> {
                    // Only ApprovedState allows confirming; pending or requested certificates give
                    // Pending and VerifyingState gives Done without a server call.
                    when (certificateState) {
                        // NoRecordState, the fallback when no ID-card certificate exists, and
                        // RejectedState both lead to Pending.
                        NoRecordState, is RejectedState -> {
                            onEvent(WorkUnitActionEvent.Pending)
                        }
                        VerifyingState -> {
                            onEvent(WorkUnitActionEvent.Done)
                        }
                        // Only this branch subscribes, so onOperating and onSuccess fire only for
                        // an approved ID card.
                        ApprovedState -> {
                            compositeDisposable += confirmGroupUserWorkUseCase(
                                InputConfirmGroupUserWork(item.workId, item.groupId)
                            ).doOnSubscribe {
                                onOperating()
                            }.doOnSuccess {
                                onSuccess(item.groupState)
                            }.subscribe({
                                Timber.d("Successfully confirmed group of user works.")
                            }, {
                                onFailed(it)
                            })
                        }
                    }
                }
                else -> {
                    // Any other group state fails at once with SyncConflictException, before
                    // onOperating and without calling any use case.
                    onFailed(
                        ApiException2.SyncException.SyncConflictException
                    )
                }
            }
        } else {
            onEvent(WorkUnitActionEvent.NotLoggedIn)
        }
    }
}

/*
 * Decides what a tap on a full-time job unit does: it reads the local user and certificate list
 * synchronously, then reports a blocking event, registers for a pending unit, unregisters from a
 * working unit, or fails for any other state. Results reach the caller only through the four
 * callbacks, and each network call joins the caller's CompositeDisposable, so the caller controls
 * its lifetime. Checks run in order: login, unit state, profile, then ID-card certificate.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import app.certificate.RejectedState
import app.certificate.DocumentType
import app.certificate.VerifyingState
import app.certificate.ApprovedState
import app.certificate.NoRecordState
import app.certificate.UserCertificateStoreUseCase
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.domain.user.UserEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitState
import com.dalverex.dayworkapp.domain.work.application.RegisterFullTime
import com.dalverex.dayworkapp.domain.work.application.UnregisterFullTime
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class FullTimeJobRegistrar @Inject constructor(
    private val retrieveUserLocalUseCase: GetLocalUser,
    private val retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val registerFullTimeJobUseCase: RegisterFullTime,
    private val unregisterFullTimeJobUseCase: UnregisterFullTime,
) {

    /**
     * Blocks the calling thread until both the user and certificate streams emit, since each is
     * read with blockingFirst, which throws if its stream completes without emitting.
     */
    fun handleFullTimeJob(
        compositeDisposable: CompositeDisposable,
        item: FullTimeUnitEntity,
        onEvent: (WorkUnitActionEvent) -> Unit,
        onOperating: () -> Unit,
        onSuccess: (FullTimeUnitState) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {

        // Get user's local data & inspect user's id-card certificate
        val userItem: UserEntity = retrieveUserLocalUseCase().blockingFirst()

        // Check to show "not logged in" msg
        val isLoggedIn = userItem.isVerified

        // Check to show "profile not complete" msg
        val isProfileComplete = userItem.isProfileComplete()

        // Check to show "id-card certification needed" msg
        val userCertList = retrieveUserCertificateUseCase().blockingFirst()

        // The last matching ID-card entry wins; with no ID-card entry the user is treated as
        // pending, so registration only starts once a certificate state of ApprovedState is found.
        val idCardCertState = userCertList.findLast { it.certId == DocumentType.ID_CARD.code }?.certState
            ?: NoRecordState

        // An unverified user gets NotLoggedIn whatever the unit state is.
        if (!isLoggedIn) {
            onEvent(WorkUnitActionEvent.NotLoggedIn)
        } else if (item.fullTimeUnitState == FullTimeUnitState.PendingState) {
            // Profile and certificate checks apply only to pending units; unregistering skips
            // both.
            if (!isProfileComplete) {
                onEvent(WorkUnitActionEvent.NotPermitted)
            } else {
                // Example: a rejected ID-card entry yields Pending and VerifyingState yields Done;
                // a state outside these four fires no callback.
                if (idCardCertState == NoRecordState || idCardCertState is RejectedState) {
                    onEvent(WorkUnitActionEvent.Pending)
                } else if (idCardCertState == VerifyingState) {
                    onEvent(WorkUnitActionEvent.Done)
                } else if (idCardCertState == ApprovedState) {
                    // onOperating and onSuccess sit before observeOn, so they run on the thread
                    // where subscription and completion happen; only the subscribe lambdas move to
                    // the main thread. onSuccess gets the state from before the call, PendingState
                    // here.
                    compositeDisposable += registerFullTimeJobUseCase(item.fullTimeUnitId)
                        .doOnSubscribe { onOperating() }
                        .doOnComplete { onSuccess(item.fullTimeUnitState) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Successfully applied to full-time job unit id: ${item.fullTimeUnitId}")
                        }, {
                            onFailed(it)
                        })
                }
            }
        } else if (item.fullTimeUnitState == FullTimeUnitState.WorkingState) {
            // Same chain as registration; onSuccess receives WorkingState, the state before
            // unregistering.
            compositeDisposable += unregisterFullTimeJobUseCase(item.fullTimeUnitId)
                .doOnSubscribe { onOperating() }
                .doOnComplete { onSuccess(item.fullTimeUnitState) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Successfully canceled full-time job application unit id: ${item.fullTimeUnitId}")
                }, {
                    onFailed(it)
                })
        } else {
            // Any other unit state is reported as a sync conflict instead of being ignored.
            onFailed(ApiException2.SyncException.SyncConflictException)
        }
    }
}

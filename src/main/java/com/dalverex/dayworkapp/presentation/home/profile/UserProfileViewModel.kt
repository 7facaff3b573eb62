/*
 * Backs the user profile screen by merging eight local or cached user streams into one list of
 * layout items and running the profile actions: log-out, data refresh, password reset and picture
 * upload. The init block subscribes once, maps every combined emission through HomeItemMapper and
 * posts the list to userProfileState. The action methods start separate Rx chains that report
 * progress, completion and errors through the BaseViewModel helpers postMessage, postLoading,
 * postDone, postEvent and setErrorViewState. Every subscription is added to the shared disposables
 * container inherited from BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.home.profile

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase
import com.dalverex.dayworkapp.domain.bank.FetchUserBanksUseCase
import com.dalverex.dayworkapp.domain.user.FetchUserUseCase
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.domain.user.GetLocalUserUseCase
import com.dalverex.dayworkapp.domain.user.GetUserBlacklistUseCase
import com.dalverex.dayworkapp.domain.user.ResetPasswordUseCase
import com.dalverex.dayworkapp.domain.user.UpdateBlacklistUseCase
import com.dalverex.dayworkapp.domain.user.UploadProfileImageUseCase
import com.dalverex.dayworkapp.domain.user_company.CachedFetchUserCompanyUseCase
import app.account.usecase.ClearLocalDataUseCase
import app.certificate.FetchUserCertificateUseCase
import app.certificate.UserCertificateStoreUseCase
import app.coins.FetchUserCoinsUseCase
import app.coins.RetrieveUserCoinsUseCase
import app.network.error.ApiException2
import app.resetpassword.ResetPasswordMessageProvider
import app.resume.certificate.FetchResumeCertificateStateUseCase
import app.resume.certificate.ResumeCertificateStateUseCase
import app.resume.education.factory.ResumeProgressUseCase
import io.reactivex.Completable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

internal class UserProfileViewModel @Inject constructor(
    private val updateUserProfileImageUseCase: UploadProfileImageUseCase,
    private val logoutTasksUseCase: ClearLocalDataUseCase,
    private val fetchUserCoinsUseCase: FetchUserCoinsUseCase,
    private val fetchUserCertificateUseCase: FetchUserCertificateUseCase,
    private val fetchUserBanksUseCase: FetchUserBanksUseCase,
    private val fetchUserUseCase: FetchUserUseCase,
    private val fetchResumeCertificateUseCase: FetchResumeCertificateStateUseCase,
    private val fetchUserBlacklistUseCase: UpdateBlacklistUseCase,
    private val resetPasswordMessageProvider: ResetPasswordMessageProvider,
    private val resetUserPasswordUseCase: ResetPasswordUseCase,
    private val getUserFromLocalUseCase: GetLocalUserUseCase,

    profileViewMapper: HomeItemMapper,
    retrieveProgressUseCase: ResumeProgressUseCase,
    retrieveUserLocalUseCase: GetLocalUser,
    retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    retrieveUserBanksUseCase: CachedUserBankListUseCase,
    retrieveUserCoinsUseCase: RetrieveUserCoinsUseCase,
    retrieveUserCompanyUseCase: CachedFetchUserCompanyUseCase,
    retrieveResumeCertificateUseCase: ResumeCertificateStateUseCase,
    retrieveUserBlacklistUserCase: GetUserBlacklistUseCase,

    schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Holds the latest mapped list of layout items; it is written with postValue because the
     * combined stream runs on the io scheduler.
     */
    private val _userProfileState: MutableLiveData<List<LayoutProvider>> = MutableLiveData()
    val userProfileState = _userProfileState

    /** View states. */
    sealed class ViewState : Outcome.Idle() {

        /** Idle. */
        object Idle : ViewState()
    }

    init {
        // combineLatest emits nothing until all eight sources have emitted at least once, then
        // re-maps on every later emission using the newest value of each source; for example, a
        // new coins value rebuilds the list with it and the previous seven values. An error from
        // any source ends the combined stream, so after setErrorViewState no further profile
        // updates arrive.
        disposables += Flowables.combineLatest(
            retrieveUserLocalUseCase.invoke(),
            retrieveUserCoinsUseCase.invoke(),
            retrieveUserCertificateUseCase.invoke(),
            retrieveProgressUseCase.invoke(),
            retrieveUserBanksUseCase.invoke(),
            retrieveUserCompanyUseCase.invoke(),
            retrieveResumeCertificateUseCase.invoke(),
            retrieveUserBlacklistUserCase.invoke(),
            { user, coins, userCertificates, progressEntity, banks, company, rsCertificates, blacklists ->
                profileViewMapper.apply(
                    HomeItemMapper.Input(
                        userEntity = user,
                        userCoinsEntity = coins,
                        userCertsEntity = userCertificates,
                        resumeProgressEntity = progressEntity,
                        userBanks = banks,
                        company = company,
                        resumeCerts = rsCertificates.rsCertificates,
                        userBlacklist = blacklists
                    )
                )
            }
        ).doOnNext { data ->
            Timber.d("MLOG retrieve: ${data.map { it::class.java }}")
        }.subscribeOn(schedulerProvider.io()).subscribe(
            { result -> _userProfileState.postValue(result) },
            { error -> setErrorViewState(error) }
        )
    }

    /** Runs the log-out tasks if a session exists. */
    fun logoutUser(
        afterLogout: () -> Unit,
        noSessionFoundAction: () -> Unit
    ) {
        // The log-out tasks run only when checkUserSession takes the ifFound branch; otherwise the
        // caller's noSessionFoundAction runs and nothing is cleared. The error handler passed to
        // subscribe is empty because doOnError has already reported the failure, and an explicit
        // handler keeps RxJava from routing the error to its global handler.
        checkUserSession(
            ifFound = {
                disposables += logoutTasksUseCase.execute(Placeholder())
                    .doOnSubscribe { postLoading() }
                    .doOnSuccess { postDone() }
                    .doOnError { setErrorViewState(it) }
                    .subscribe(
                        {
                            Timber.d("Completed running log-out tasks.")
                            // The callback runs only after the tasks succeed, after doOnSuccess
                            // has already called postDone.
                            afterLogout()
                        },
                        {}
                    )
            },
            ifNotFound = noSessionFoundAction
        )
    }

    /** Refresh user data. */
    fun refreshUserData() {
        // concat subscribes to each Completable only after the previous one completes, and the
        // first failure stops the rest. For example, if the bank fetch fails, the resume
        // certificate and blacklist fetches never start. ViewState.Idle is posted on both success
        // and failure, so the screen leaves its refreshing state either way.
        disposables += Completable.concat(
            listOf(
                fetchUserCoinsUseCase(),
                fetchUserUseCase(),
                fetchUserCertificateUseCase(),
                fetchUserBanksUseCase(),
                fetchResumeCertificateUseCase(),
                fetchUserBlacklistUseCase()
            )
        ).subscribe(
            { Timber.d("User profile user data refreshed!"); postEvent(ViewState.Idle) },
            { postEvent(ViewState.Idle); setErrorViewState(it) }
        )
    }

    /** Requests a password reset. */
    fun requestPasswordReset(onCompleted: () -> Unit) {
        // The sending message is posted on subscription, before the local user is read. Success
        // and failure are handled entirely in the do-operators, which is why both subscribe
        // handlers are empty.
        disposables += getUserFromLocalUseCase()
            .flatMapCompletable { user ->
                when (val email = user.email) {
                    // A user without an e-mail cannot request a reset, so the chain fails here and
                    // the error reaches setErrorViewState through doOnError.
                    null -> Completable.error(
                        ApiException2.UnexpectedException(resetPasswordMessageProvider.emailIsNotValid())
                    )
                    else -> resetUserPasswordUseCase(email)
                }
            }
            .doOnSubscribe { postMessage(resetPasswordMessageProvider.onSendingRequest()) }
            .doOnComplete {
                // postDone is called before the caller's callback, so the base view state is
                // already finished when onCompleted runs.
                postDone()
                onCompleted()
            }
            .doOnError { setErrorViewState(it) }
            .subscribe(
                {

                },
                {

                },
            )
    }

    /**
     * operationMessage is posted when the upload is subscribed and postDone is called once it
     * succeeds. Failures are reported only through the subscribe error handler, not through a
     * doOnError step.
     */
    fun updateProfilePicture(profilePictureUri: String, operationMessage: String) {
        disposables += updateUserProfileImageUseCase(profilePictureUri)
            .doOnSubscribe { postMessage(operationMessage) }
            .doOnSuccess { postDone() }
            .subscribe({
                Timber.d("Update profile completed!}")
            }, { setErrorViewState(it) })
    }
}

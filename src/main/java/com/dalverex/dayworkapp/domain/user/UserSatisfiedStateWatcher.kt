package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.auth.CurrentUserLoader
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 *  Class responsible for observing whether a FireBase user exists together with
 *  the user satisfied state
 **/
class UserSatisfiedStateWatcher @Inject constructor(
    private val getFireBaseLocalUser: CurrentUserLoader,
    private val getUserSatisfiedStateUseCase: SyncUserStateUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Checks for satisfied state and reports it, also when no user is signed in
     * on application
     **/
    fun observeUserSatisfiedState(
        compositeDisposable: CompositeDisposable,
        onEvent: (Outcome.Idle) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        // Runs on the io scheduler; callbacks are invoked on that thread since no observeOn is
        // applied.
        val state = getFireBaseLocalUser()
            .flatMap {
                // With no signed-in user the satisfied state is not fetched and both flags are
                // reported false.
                if (it.user == null) {
                    // No user Available just propagate default false
                    Single.just(UserBasicEvent(false, UserSatisfiedState(false, false)))
                } else {
                    // Sync errors from the state lookup reach onFailed, not onEvent.
                    getUserSatisfiedStateUseCase().map { userSatisfiedState ->
                        UserBasicEvent(true, userSatisfiedState)
                    }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { event ->
                    onEvent(event)
                }, {
                onFailed(it)
            }
            )
        // Adding to the caller's disposable ties the subscription lifetime to its owner; clearing
        // it cancels the check.
        compositeDisposable += state
    }
}

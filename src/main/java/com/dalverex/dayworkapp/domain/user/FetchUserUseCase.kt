package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable
import timber.log.Timber

/**
 * Use case responsible for fetching the user from server and saving it locally
 **/
class FetchUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) : CompletableUseCase<Placeholder>() {

    /**
     * Completes only after the remote user is saved locally; any failure is logged and still
     * propagated.
     */
    override fun buildUseCase(param: Placeholder): Completable {
        // Download user from server
        return userRepository.getUserFromRemote()
            .flatMap { userRepository.saveUserOnLocal(it.userRaw) }
            .flatMapCompletable { Completable.complete() }
            .doOnError {
                // Logging happens in doOnError, so subscribers still receive the error.
                Timber.e("MLOG FetchUserUseCase: ${it.message}")
            }
    }
}

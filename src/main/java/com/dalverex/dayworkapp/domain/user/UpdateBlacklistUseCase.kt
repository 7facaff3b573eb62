/*
 * Fetches the blacklist from the user repository, stores it in the local blacklist store as a side
 * effect, then completes without emitting the list.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.data.user.UserBlacklistStore
import io.reactivex.Completable

/**
 * Use case responsible for syncing blacklist with that of
 * the local blacklist store
 **/
class UpdateBlacklistUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val blacklistStore: UserBlacklistStore
) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        // The store is written only on success, so a failed fetch ends the Completable with that
        // error and leaves the stored value unchanged.
        return userRepository.getBlackList().doOnSuccess {
            blacklistStore.setValue(it)
        }.flatMapCompletable { Completable.complete() }
    }
}

/*
 * Streams the user blacklist from UserBlacklistStore, running UpdateBlacklistUseCase first when
 * the store holds no value yet.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.user.UserBlacklistStore
import io.reactivex.Flowable

class GetUserBlacklistUseCase @Inject constructor(
    private val userBlacklistStore: UserBlacklistStore,
    private val fetchUserBlacklistUseCase: UpdateBlacklistUseCase
): FlowableUseCase<Placeholder, BlacklistEntity>() {
    override fun buildUseCase(param: Placeholder): Flowable<out BlacklistEntity> {
        // The store is checked when the stream is built, not on subscription; with no value,
        // retrieve is subscribed only after the update completes, and an update error ends the
        // Flowable.
        return if (userBlacklistStore.value != null) {
            userBlacklistStore.retrieve()
        } else {
            fetchUserBlacklistUseCase().andThen(
                userBlacklistStore.retrieve()
            )
        }
    }
}

/*
 * Streams the cached coin balance, fetching it into the store first when nothing has been stored
 * yet.
 */
package app.coins

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.point.UserCoinsStore
import io.reactivex.Flowable

class RetrieveUserCoinsUseCase @Inject constructor(
    private val userCoinsStore: UserCoinsStore,
    private val fetchUserCoinsUseCase: FetchUserCoinsUseCase
) : FlowableUseCase<Placeholder, UserCoinsEntity>() {

    /**
     * The store is checked once, at build time; a non-null value skips the network entirely.
     */
    override fun buildUseCase(param: Placeholder): Flowable<UserCoinsEntity> =
            if(userCoinsStore.value != null)
                userCoinsStore.retrieve()
            else {
                // The store is only read after the fetch completes, so a fetch error ends the
                // stream without emitting.
                fetchUserCoinsUseCase()
                        .andThen(userCoinsStore.retrieve())
            }
}

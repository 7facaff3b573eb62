/*
 * Use case that records the last location update time through the repository.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class LastUpdateTimeSetter @Inject constructor (
    private val deliveryRepository: DeliveryRepository
) : CompletableUseCase<Any?>() {
    override fun buildUseCase(param: Any?): Completable {
        // The untyped param must be an Int, because null or any other type makes this cast throw.
        return updateLastLocationTime(param as Int)
    }

    fun updateLastLocationTime(time: Int) : Completable {
        return deliveryRepository.setLastUpdateLocationTime(time)
    }
}

/*
 * Exposes the repository's stored last location-update time as a Single of Int, passing its value
 * and any error through unchanged. The Placeholder argument carries no input.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class LastUpdateLocationTimeUseCase @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : SingleUseCase<Placeholder, Int>(){
    /**
     * Returns the stored time in seconds; 0 when none was stored.
     */
    override fun buildUseCase(param: Placeholder): Single<out Int> =
        deliveryRepository.getLastUpdateLocationTime()
}

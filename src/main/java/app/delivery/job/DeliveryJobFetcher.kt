/*
 * Use case that loads the current delivery job straight from the repository; its Placeholder
 * parameter is never read.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class DeliveryJobFetcher @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : SingleUseCase<Placeholder, DeliveryJobEntity>() {
    override fun buildUseCase(param: Placeholder): Single<out DeliveryJobEntity> {
        return deliveryRepository.getDeliveryJob()
    }
}

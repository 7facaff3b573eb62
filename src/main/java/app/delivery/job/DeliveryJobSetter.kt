/*
 * Use case that stores the given job as the current delivery job through the repository, and
 * completes when the repository's Completable completes.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class DeliveryJobSetter @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : CompletableUseCase<DeliveryJobEntity>() {
    override fun buildUseCase(param: DeliveryJobEntity): Completable {
        return deliveryRepository.setCurrentDeliveryJob(param)
    }
}

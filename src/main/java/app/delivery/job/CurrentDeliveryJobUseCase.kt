/*
 * Exposes the repository's current delivery job condition as a Single, passing values and errors
 * through unchanged. The Placeholder argument carries no input and is ignored.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.delivery.DeliveryLocalSource
import io.reactivex.Single

class CurrentDeliveryJobUseCase @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : SingleUseCase<Placeholder, DeliveryLocalSource.DeliveryCondition>(){
    
    override fun buildUseCase(param: Placeholder): Single<DeliveryLocalSource.DeliveryCondition> = 
        deliveryRepository.getCurrentDeliveryJob()
}

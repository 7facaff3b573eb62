package app.delivery.job

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class LastUpdateLocationTimeUseCase(
    private val deliveryRepository: DeliveryRepository
) : SingleUseCase<Placeholder, Int?>(){
    /**
     * Declared Int? to match the base type, but the repository returns a non-null Int.
     */
    override fun buildUseCase(param: Placeholder): Single<out Int?> =
        deliveryRepository.getLastUpdateLocationTime()
}

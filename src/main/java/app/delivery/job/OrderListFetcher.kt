/*
 * Use case that returns the repository's list of orders as a Single; the Placeholder parameter is
 * ignored.
 */
package app.delivery.job

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class OrderListFetcher @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : SingleUseCase<Placeholder, List<OrderEntity>>() {
    override fun buildUseCase(param: Placeholder): Single<out List<OrderEntity>> {
        return deliveryRepository.getOrders()
    }
}

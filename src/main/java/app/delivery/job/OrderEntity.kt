/*
 * Immutable model of one order: its shop, who placed it, item details, an optional note and
 * destination, its state and an express flag.
 */
package app.delivery.job

import app.filter.LocationEntity

data class OrderEntity(
    val orderId: Int,
    val orderQueueId: String,
    val shopStoreId: Int,
    val shopName: String,
    val orderMakerEntity: OrderMakerEntity,
    val orderedItemsDetail: String,
    val orderMessage: String?,
    val orderDestination: LocationEntity?,
    val orderState: OrderState,
    val isExpressOrder: Boolean
) {
    /**
     * Each state carries a fixed numeric code from 1 to 4.
     */
    sealed class OrderState(val code: Int) {
        object OrderStateOne: OrderState(1)
        object OrderStateTwo: OrderState(2)
        object OrderStateThree: OrderState(3)
        object OrderStateFour: OrderState(4)
    }

    data class OrderMakerEntity(val name: String, val mobileNumber: String)
}

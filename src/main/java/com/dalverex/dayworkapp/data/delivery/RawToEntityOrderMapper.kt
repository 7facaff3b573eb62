/*
 * Converts one raw order record into an OrderEntity inside an RxJava mapping step, or into null
 * when its status ID matches none of the four known order states. The state is resolved first, and
 * only then are the maker, destination and entity built. Missing text fields become empty strings
 * and a missing express flag becomes false.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import app.delivery.job.OrderEntity
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2 as callIfNotNull
import io.reactivex.functions.Function

class RawToEntityOrderMapper @Inject constructor() : Function<OrderRaw, OrderEntity?> {
    override fun apply(raw: OrderRaw): OrderEntity? {
        // The comparisons run in sequence, so if two states shared a code the earlier branch would
        // win; an unmatched code leaves state null.
        val state =
            if (raw.orderStatusID == OrderEntity.OrderState.OrderStateOne.code) {
                OrderEntity.OrderState.OrderStateOne
            } else if (raw.orderStatusID == OrderEntity.OrderState.OrderStateTwo.code) {
                OrderEntity.OrderState.OrderStateTwo
            } else if (raw.orderStatusID == OrderEntity.OrderState.OrderStateThree.code) {
                OrderEntity.OrderState.OrderStateThree
            } else if (raw.orderStatusID == OrderEntity.OrderState.OrderStateFour.code) {
                OrderEntity.OrderState.OrderStateFour
            } else {
                null
            }
        return if (state != null) {
            val maker = OrderEntity
                .OrderMakerEntity(name = raw.customerName ?: "", mobileNumber = raw.phoneNumber
                    ?: "")
            // The lambda only wraps lat and lng in a LocationEntity; whatever callIfNotNull
            // returns is what goes into orderDestination.
            val destination = callIfNotNull(raw.lat, raw.lng) { lat, lng ->
                LocationEntity(lat, lng)
            }
            OrderEntity(
                orderId = raw.deliveryOrderID,
                orderQueueId = raw.queueNumber ?: "",
                shopStoreId = raw.shopID,
                shopName = raw.shopName ?: "",
                orderMakerEntity = maker,
                orderedItemsDetail = raw.menu ?: "",
                orderMessage = raw.addressDesc,
                orderDestination = destination,
                orderState = state,
                isExpressOrder = raw.isExpress ?: false
            )
        } else {
            null
        }
    }
}

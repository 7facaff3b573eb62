package com.dalverex.dayworkapp.data.delivery

import app.delivery.job.OrderEntity
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull
import io.reactivex.functions.Function

/**
 * Maps a raw order to an entity, or to null when its status code matches none of the four known
 * states, so callers must drop or handle null results.
 */
class RawToEntityOrderMapper : Function<OrderRaw, OrderEntity?> {
    override fun apply(raw: OrderRaw): OrderEntity? {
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
        // Only a recognised state builds an entity; missing names, phone, queue, shop name and
        // menu become empty strings and a missing express flag becomes false.
        return if (state != null) {
            val maker = OrderEntity
                .OrderMakerEntity(name = raw.customerName ?: "", phone = raw.phoneNumber
                    ?: "")
            // Destination is set only when both lat and lng are present; otherwise it stays null.
            val destination = callIfNotNull(raw.lat, raw.lng) { lat, lng ->
                LocationEntity(lat, lng)
            }
            OrderEntity(
                id = raw.deliveryOrderID,
                queue = raw.queueNumber ?: "",
                shopId = raw.shopID,
                shopName = raw.shopName ?: "",
                maker = maker,
                menus = raw.menu ?: "",
                address = raw.addressDesc,
                destination = destination,
                state = state,
                isExpress = raw.isExpress ?: false
            )
        } else {
            null
        }
    }
}

/*
 * Converts one order, paired with the rider's current state, into the row model that the order
 * list shows. The rider state matters only while the order is in its first state; every later
 * order state maps to a single view state on its own. Alongside the view state it builds a detail
 * entry that always starts unselected. It copies ids, shop data, the contact number and the
 * destination straight across.
 */
package com.dalverex.dayworkapp.presentation.delivery

import javax.inject.Inject
import app.delivery.job.OrderEntity
import app.delivery.job.OrderEntity.OrderState
import app.delivery.job.RiderEntity.RiderState
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDetailView
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.ViewEntity as OrderViewEntity
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.OrderViewState
import io.reactivex.functions.Function

/**
 * Maps an [OrderEntity] together with the current [RiderState] into an [OrderViewEntity].
 *
 * Conditions:
 * - [OrderState.OrderStateOne] + [RiderState.RiderStateOne] -> [OrderViewState.AwaitingAcceptState]
 * - [OrderState.OrderStateOne] + [RiderState.RiderStateTwo] -> [OrderViewState.AssignedState]
 * - [OrderState.OrderStateTwo] -> [OrderViewState.DeliveringState]
 * - [OrderState.OrderStateThree] -> [OrderViewState.CompletedState]
 * - [OrderState.OrderStateFour] -> [OrderViewState.HiddenState]
 * - Action visibility: visible unless the order is in [OrderState.OrderStateOne]
 * - The maker's name is cut to 20 characters; a missing message becomes empty.
 */
class OrderViewMapper @Inject constructor() : Function<Pair<OrderEntity, RiderState>, OrderViewEntity> {

    override fun apply(input: Pair<OrderEntity, RiderState>): OrderViewEntity {
        val (order, riderState) = input

        // Used as a value with no else branch, so Kotlin requires every order state and rider
        // state to be handled here. A new state fails to compile until it is mapped.
        val orderViewState = when (order.orderState) {
            OrderState.OrderStateOne -> when (riderState) {
                RiderState.RiderStateTwo -> OrderViewState.AssignedState
                RiderState.RiderStateOne -> OrderViewState.AwaitingAcceptState
            }

            OrderState.OrderStateTwo -> OrderViewState.DeliveringState
            OrderState.OrderStateThree -> OrderViewState.CompletedState
            OrderState.OrderStateFour -> OrderViewState.HiddenState
        }

        // This flag feeds shouldShowDestination, so the destination is hidden only while the order
        // is in OrderStateOne, whatever the rider state.
        val isActionVisible = order.orderState != OrderState.OrderStateOne

        val detailState = OrderDetailView.OrderDetailEntity(
            detailItems = order.orderedItemsDetail,
            isSelected = false,
            orderState = order.orderState,
            isExpress = order.isExpressOrder
        )

        // A 25-character name keeps its first 20 characters, and a name of 20 or fewer passes
        // through unchanged.
        val safeMakerName = if (order.orderMakerEntity.name.length > 20) {
            order.orderMakerEntity.name.substring(0, 20)
        } else order.orderMakerEntity.name

        val safeMessage = (order.orderMessage ?: "")

        return OrderViewEntity(
            orderId = order.orderId,
            shopId = order.shopStoreId,
            shopName = order.shopName,
            orderLabelId = order.orderQueueId,
            orderMakerName = safeMakerName,
            orderMakerMobileNumber = order.orderMakerEntity.mobileNumber,
            orderMessage = safeMessage,
            orderDestination = order.orderDestination,
            orderViewState = orderViewState,
            orderDetail = detailState,
            shouldShowDestination = isActionVisible
        )
    }
}

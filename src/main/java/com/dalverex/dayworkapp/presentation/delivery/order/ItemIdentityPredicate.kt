/*
 * Two order entities count as the same row when their orderId values match.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

object ItemIdentityPredicate : (OrderView.ViewEntity, OrderView.ViewEntity) -> Boolean {

    override fun invoke(_old: OrderView.ViewEntity, _new: OrderView.ViewEntity): Boolean {
        return _old.orderId == _new.orderId
    }

}

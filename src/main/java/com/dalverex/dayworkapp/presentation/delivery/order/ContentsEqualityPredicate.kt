/*
 * Two order entities have the same content only when their data-class equality holds.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

object ContentsEqualityPredicate : (OrderView.ViewEntity, OrderView.ViewEntity) -> Boolean {

    override fun invoke(_old: OrderView.ViewEntity, _new: OrderView.ViewEntity): Boolean {
        return _old == _new
    }

}

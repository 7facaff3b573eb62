/*
 * A list item that wraps one CoinsTransactionView.ViewEntity. Equality and hash come from that
 * entity alone, so two items holding equal entities count as the same item.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction.view

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

internal class DateCoinsTransactionItem(val viewEntity: CoinsTransactionView.ViewEntity) : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_date_coins_transaction

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DateCoinsTransactionItem -> false
            viewEntity == other.viewEntity -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return viewEntity.hashCode()
    }

    override fun toString(): String {
        return "DateCoinsTransactionViewEntity(viewEntity=$viewEntity)"
    }

}

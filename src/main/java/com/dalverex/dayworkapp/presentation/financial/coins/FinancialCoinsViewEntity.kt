/*
 * Holds the coin row's preformatted amount and update label behind getters and reports the same
 * layout id that FinancialCoinsDelegate inflates.
 */
package com.dalverex.dayworkapp.presentation.financial.coins

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class FinancialCoinsViewEntity(
    private val coins: String,
    private val updatedTime: String
) : LayoutProvider {

    fun getCoins(): String {
        return coins
    }

    fun getUpdatedTime(): String {
        return updatedTime
    }

    override val layoutId: Int
        get() = R.layout.layout_financial_coins
}

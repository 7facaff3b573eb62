/*
 * Writes a FinancialCoinsViewEntity into the coin row's two TextViews. The holder keeps no state,
 * so each bind overwrites both texts of a recycled row.
 */
package com.dalverex.dayworkapp.presentation.financial.coins

import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class FinancialCoinsViewHolder(view: View): BaseViewHolder<FinancialCoinsViewEntity>(view), LayoutContainer {
    override val containerView: View?
        get() = itemView

    override fun bind(item: FinancialCoinsViewEntity) {
        itemView.findViewById<TextView>(ViewIds.tvCoins).text = item.getCoins()
        itemView.findViewById<TextView>(ViewIds.tvUpdatedTime).text = item.getUpdatedTime()
    }
}

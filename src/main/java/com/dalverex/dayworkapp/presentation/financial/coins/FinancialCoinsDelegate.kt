/*
 * Builds the coin balance row for a RecyclerView: it inflates layout_financial_coins and wraps it
 * in a FinancialCoinsViewHolder, which shows the strings FinancialCoinsEntityMapper prepares.
 */
package com.dalverex.dayworkapp.presentation.financial.coins

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class FinancialCoinsDelegate :
    BaseAdapter<FinancialCoinsViewEntity, FinancialCoinsViewHolder, OnItemClickListener>(
        R.layout.layout_financial_coins
    ) {

    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself; the listener is not handed to the holder.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_financial_coins, parent, false)
        return FinancialCoinsViewHolder(view)
    }
}

/*
 * Adapter for date coin transaction rows. Each holder gets a CoinsTransactionView built in code,
 * sized full width and to its content's height, together with the adapter's listener.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

internal class DateAdapter :
    BaseAdapter<DateCoinsTransactionItem, DateViewHolder, DateAdapter.Listener>(R.layout.layout_date_coins_transaction) {

    /**
     * This listener is handed to every DateViewHolder. A row click arrives as the row's adapter
     * position, and a cancel request arrives with the position the view reports.
     */
    interface Listener : OnItemClickListener {
        fun onPositionClicked(position: Int)
        fun onCancelWithdrawal(position: Int)
    }

    override fun createViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        return DateViewHolder(CoinsTransactionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }, listener)
    }
}

/*
 * Holds one row, forwarding events from its CoinsTransactionView to the adapter listener and
 * filling the view from the item's entity on bind. If itemView is any other kind of view, both
 * steps are skipped.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction.view

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

internal class DateViewHolder(
    view: View,
    listener: DateAdapter.Listener?
) : BaseViewHolder<DateCoinsTransactionItem>(view),
    LayoutContainer {
    init {
        (itemView as? CoinsTransactionView)?.setListener(object :
            CoinsTransactionView.Listener {
                override fun onTransactionClicked() {
                    // The transaction click carries no position, so the holder's current
                    // adapterPosition is sent instead.
                    listener?.onPositionClicked(adapterPosition)
                }

                override fun onCancelWithdrawal(position: Int) {
                    listener?.onCancelWithdrawal(position)
                }
            })
    }

    /**
     * Container of the View. This will be the itemView
     */
    override val containerView: View?
        get() = itemView

    override fun bind(item: DateCoinsTransactionItem) {
        (itemView as? CoinsTransactionView)?.setValue(item.viewEntity)
    }

}

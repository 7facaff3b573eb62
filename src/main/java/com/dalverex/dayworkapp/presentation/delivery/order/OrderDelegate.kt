/*
 * Builds the item views for order entries: each holder wraps a new OrderView, full width and
 * content height, with dp-based margins, and gets the listener.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class OrderDelegate : BaseAdapter<OrderView.ViewEntity, OrderViewHolder, OrderDelegate.OrderListener>(
    R.layout.order_view
) {
    /**
     * One listener object serves both item clicks and OrderView's own callbacks.
     */
    interface OrderListener : OnItemClickListener, OrderView.OrderViewListener

    override fun createViewHolder(parent: ViewGroup, listener: OrderListener): RecyclerView.ViewHolder = parent.context
        .let(::OrderView)
        .apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Dp12 goes left and right and Dp8 top and bottom, each converted to pixels with
                // the view's context.
                getDpPixelSize(context, DpValue.Dp12).let { horizontal ->
                    getDpPixelSize(context, DpValue.Dp8).let { vertical ->
                        setMargins(horizontal, vertical, horizontal, vertical)
                    }
                }
            }
        }
        .let { OrderViewHolder(it, listener) }
}

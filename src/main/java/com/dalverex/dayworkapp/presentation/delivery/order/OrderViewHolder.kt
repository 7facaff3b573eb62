/*
 * Row holder that binds an order entity into an OrderView and passes its clicks on to the
 * delegate's OrderListener.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

import android.view.View

import com.dalverex.dayworkapp.core.base.BaseViewHolder

import app.filter.LocationEntity

import kotlinx.android.extensions.LayoutContainer

class OrderViewHolder(view: View, orderListener: OrderDelegate.OrderListener?) :
    BaseViewHolder<OrderView.ViewEntity>(view), LayoutContainer {

    /**
     * The cast is done once; if itemView is not an OrderView this is null, and both the listener
     * setup and bind do nothing.
     */
    private val orderViewLazy by lazy { itemView as? OrderView }

    init {
        // Every callback forwards its argument unchanged, and a null orderListener drops the
        // clicks.
        findOrderView()?.listener = object : OrderView.OrderViewListener {
            override fun onMakerDetailClick(viewEntity: OrderView.ViewEntity) {
                orderListener?.onMakerDetailClick(viewEntity)
            }

            override fun onOrderDetailClick(viewEntity: OrderView.ViewEntity) {
                orderListener?.onOrderDetailClick(viewEntity)
            }

            override fun onJobActionClick(viewEntity: OrderView.ViewEntity) {
                orderListener?.onJobActionClick(viewEntity)
            }

            override fun onNavigateClick(location: LocationEntity?) {
                orderListener?.onNavigateClick(location)
            }

            override fun onOrderLabelClick(viewEntity: OrderView.ViewEntity) {
                orderListener?.onOrderLabelClick(viewEntity)
            }
        }
    }

    override val containerView: View
        get() = itemView

    /**
     * Assigning data triggers the card's full redraw for the new item.
     */
    override fun bind(item: OrderView.ViewEntity) {
        findOrderView()?.data = item
    }

    private fun findOrderView() = orderViewLazy
}

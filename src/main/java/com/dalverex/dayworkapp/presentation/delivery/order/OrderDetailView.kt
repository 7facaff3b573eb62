/*
 * Renders one order line from an OrderDetailEntity: setData copies the items text, the express
 * flag and the selected flag onto the inflated layout. A click anywhere on the view goes to
 * whatever listener setListener last stored.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.delivery.job.OrderEntity
import com.dalverex.dayworkapp.R

/**
 * Shows what was ordered and whether the order is express; a tap on it is reported to the
 * listener.
 */
class OrderDetailView(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: OrderDetailListener? = null
    private val tvOrderDetail: TextView
    private val tvExpressOrder: TextView

    init {
        orientation = VERTICAL
        // Attaching to this view puts the layout's children inside it, and this must happen before
        // the findViewById calls below or they would find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_order_detail, this, true)
        tvOrderDetail = findViewById(R.id.tvOrderDetail)
        tvExpressOrder = findViewById(R.id.tvExpressOrder)
        // Clicks that arrive before setListener is called are dropped, since the listener starts
        // as null.
        setOnClickListener { listener?.onDetailClick() }
    }

    fun setListener(listener: OrderDetailListener) {
        this.listener = listener
    }

    /** Null clears the detail and hides the express label. */
    fun setData(entity: OrderDetailEntity?) {
        tvOrderDetail.text = entity?.detailItems.orEmpty()
        tvExpressOrder.isVisible = entity?.isExpress == true
        isSelected = entity?.isSelected == true
    }

    interface OrderDetailListener {
        fun onDetailClick()
    }

    data class OrderDetailEntity(
        val detailItems: String,
        val isSelected: Boolean,
        val orderState: OrderEntity.OrderState,
        val isExpress: Boolean
    )
}

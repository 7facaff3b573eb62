/*
 * Binds one unit row, which is a bare TextView, and reports taps on it. bind stores the item and
 * writes paymentValue, then " | ", then timeLabel and paymentUnit separated by a space; the click
 * handler, set once in init, reads the last stored item.
 */
package com.dalverex.dayworkapp.presentation.ot.selectunit

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class SelectUnitViewHolder(
    view: View,
    listener: SelectUnitAdapter.Listener?
): BaseViewHolder<SelectUnitToRequestOTViewEntity>(view),
    LayoutContainer {
    override val containerView: View?
        get() = itemView

    private val textView: TextView
    private lateinit var currentItem: SelectUnitToRequestOTViewEntity

    init {
        // The root of the inflated row must itself be a TextView; any other root throws when the
        // holder is created.
        this.textView = itemView as? TextView
            ?: throw IllegalStateException("TextView not found!")
        this.textView.setOnClickListener {
            listener?.onUnitSelected(currentItem.unit)
        }
    }

    override fun bind(item: SelectUnitToRequestOTViewEntity) {
        this.currentItem = item

        // Renders the row as "name | working time payment unit".
        val rendering = "${
            item.unit.paymentValue
        } | ${
            item.unit.timeLabel
        } ${
            item.unit.paymentUnit
        }"

        this.textView.text = rendering
    }
}

/*
 * Shows one work unit as a single clickable TextView row and reports the tapped unit to
 * UnitSelectionListener.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class SelectUnitToRequestLeaveViewHolder(
    view: View, listener: SelectUnitAdapter.UnitSelectionListener?
) : BaseViewHolder<SelectUnitToRequestLeaveViewEntity>(view), LayoutContainer {

    /**
     * The inflated row itself must be the TextView; any other root type makes construction throw
     * IllegalStateException.
     */
    private val textView: TextView = itemView as? TextView ?: throw IllegalStateException("TextView not found!")

    private lateinit var currentItem: SelectUnitToRequestLeaveViewEntity

    override val containerView: View
        get() = itemView

    init {
        // This listener is set once per holder, so each click reads currentItem, which bind must
        // have filled first or the lateinit access throws.
        textView.setOnClickListener {
            listener?.onUnitSelected(currentItem.unit)
        }
    }

    override fun bind(item: SelectUnitToRequestLeaveViewEntity) {
        this.currentItem = item

        val workUnit = item.unit

        // Displayed as "name | working time payment unit".
        textView.text = "${workUnit.paymentValue} | ${workUnit.timeLabel} ${workUnit.paymentUnit}"
    }
}

/*
 * Holder for one date badge: bind stores the entity, writes its day and month text and picks a
 * highlighted or plain oval background. A click listener set once at construction reads the stored
 * entity to report a selection.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.group_unit

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import kotlinx.android.extensions.LayoutContainer

class DateBadgeViewHolder(
    view: View,
    listener: DateBadgeAdapter.DateBadgeListener?
) : BaseViewHolder<UnitsByDateViewEntity>(view), LayoutContainer {
    /**
     * Last bound entity; null until the first bind, and clicks do nothing while it is null.
     */
    private var item: UnitsByDateViewEntity? = null

    override val containerView: View
        get() = itemView

    init {
        containerView.setOnClickListener {
            item?.run {
                // Tapping the date that is already selected sends no callback.
                if (!isDateSelected) {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // place in the adapter, not its place when the holder was made.
                    listener?.onDateSelected(adapterPosition)
                }
            }
        }
    }

    override fun bind(item: UnitsByDateViewEntity) {
        this.item = item

        containerView.findViewById<TextView>(R.id.tvDateNumber).text =
            item.shortReadableLocalDate.first
        containerView.findViewById<TextView>(R.id.tvMonthShort).text =
            item.shortReadableLocalDate.second

        setHighlighted(item.isDateSelected)
    }

    /**
     * Chooses between the two oval backgrounds by the entity's isDateSelected flag.
     */
    private fun setHighlighted(highlighted: Boolean) {
        if (highlighted) {
            itemView.setBackgroundResource(R.drawable.bg_ripple_on_primary_oval)
        } else {
            itemView.setBackgroundResource(R.drawable.bg_ripple_on_background_variant_oval)
        }
    }
}

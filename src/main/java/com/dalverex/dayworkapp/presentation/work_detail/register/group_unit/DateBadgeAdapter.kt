/*
 * Adapter for date badges: each UnitsByDateViewEntity becomes one badge inflated from
 * layout_badge_date, and DateBadgeViewHolder reports taps back through DateBadgeListener.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.group_unit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity

class DateBadgeAdapter :
    BaseAdapter<UnitsByDateViewEntity, DateBadgeViewHolder, DateBadgeAdapter.DateBadgeListener>(0) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: DateBadgeListener
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_badge_date,
            parent,
            false
        )

        return DateBadgeViewHolder(itemView, listener)
    }

    interface DateBadgeListener : OnItemClickListener {
        /**
         * Receives the adapter position of the tapped badge; the holder calls it only for a badge
         * that is not already selected.
         */
        fun onDateSelected(position: Int)
    }
}

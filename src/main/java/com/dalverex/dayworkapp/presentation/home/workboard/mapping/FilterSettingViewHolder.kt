/*
 * Shows one filter chip's label and reports remove taps, with the bound item and its position, to
 * the adapter's listener.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.mapping

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class FilterSettingViewHolder(itemView: View, listener: FilterSettingAdapter.FilterSettingListener?) : BaseViewHolder<FilterSettingOnWorkBoardViewEntity>(itemView) {
    /**
     * Set by bind; a remove tap before the first bind would throw, because this lateinit property
     * would still be unset.
     */
    lateinit var currentItem: FilterSettingOnWorkBoardViewEntity
    private val labelView : TextView = itemView.findViewById(R.id.tvFilterLabel)
    private val removeButton : FrameLayout = itemView.findViewById(R.id.flRemoveFilter)

    init {
        // Registered once per holder and reads currentItem at click time, so it follows each
        // rebind.
        removeButton.setOnClickListener {
            listener?.onFilterRemoved(currentItem, adapterPosition)
        }
    }

    override fun bind(item: FilterSettingOnWorkBoardViewEntity) {
        currentItem = item
        labelView.text = item.filterLabel
    }
}

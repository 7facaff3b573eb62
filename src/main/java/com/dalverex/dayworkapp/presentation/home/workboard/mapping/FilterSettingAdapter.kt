/*
 * Inflates active filter chips into FilterSettingViewHolder and defines the callback that fires
 * when a chip's remove button is pressed.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.mapping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class FilterSettingAdapter(layoutId: Int) : BaseAdapter<FilterSettingOnWorkBoardViewEntity, FilterSettingViewHolder, FilterSettingAdapter.FilterSettingListener>(layoutId) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: FilterSettingListener): RecyclerView.ViewHolder {
        // The layout inflated here is always filter_setting_on_work_board_item, whatever layoutId
        // the constructor received.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_setting_on_work_board_item, parent, false)
        return FilterSettingViewHolder(view, listener)
    }

    interface FilterSettingListener : OnItemClickListener {
        /**
         * position is the holder's adapter position at the moment of the click.
         */
        fun onFilterRemoved(filterSetting: FilterSettingOnWorkBoardViewEntity, position: Int)
    }
}

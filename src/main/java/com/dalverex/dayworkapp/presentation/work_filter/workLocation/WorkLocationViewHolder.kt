/*
 * Shows the chosen place name in the location row and turns a tap on the row container into an
 * openSearchPlace call on the listener.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workLocation

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class WorkLocationViewHolder(
    view: View,
    listener: WorkLocationAdapter.WorkLocationListener?
) : BaseViewHolder<WorkLocationViewEntity>(view) {
    private val placeName: TextView by lazy {
        itemView.findViewById(R.id.tvPlaceName)
    }

    init {
        // Both the view lookup and the listener are null-checked, so a layout without
        // llWorkLocation or a null listener leaves the row inert instead of throwing.
        itemView.findViewById<View>(R.id.llWorkLocation)?.setOnClickListener {
            listener?.openSearchPlace()
        }
    }

    override fun bind(item: WorkLocationViewEntity) {
        // With no preferred location the row asks the user to pick one.
        placeName.text = item.locationEntity?.name
            ?: itemView.context.getString(R.string.label_select_work_location)
    }
}

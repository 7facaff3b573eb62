/*
 * Shows the district name and forwards taps on the remove icon to the listener with the row's
 * adapter position. Synthetic view lookups resolve against itemView through containerView.
 */
package com.dalverex.dayworkapp.presentation.resume.district2

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_district_resume_item.*

class DistrictResumeViewHolder(
    view: View,
    listener: DistrictResumeAdapter.DistrictResumeListener?
) : BaseViewHolder<DistrictResumeViewEntity>(view), LayoutContainer {
    override val containerView: View?
        get() = itemView

    init {
        // Set once per holder, so the position is read at tap time, not at bind; a null listener
        // makes taps do nothing.
        imvRemoveSubDistrict.setOnClickListener {
            listener?.onRemoveClick(adapterPosition)
        }
    }

    override fun bind(item: DistrictResumeViewEntity) {
        tvSubDistrictName.text = item.districtName
    }
}

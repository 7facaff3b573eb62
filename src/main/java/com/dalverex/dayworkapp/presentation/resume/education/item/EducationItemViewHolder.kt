/*
 * Binds an EducationItemViewEntity to its EducationView row and turns taps on the remove icon and
 * the level label into Listener calls. Click listeners are attached once in init, and bind only
 * swaps currentItem and pushes data to the view. A recycled holder therefore reports the item it
 * was last bound to.
 */
package com.dalverex.dayworkapp.presentation.resume.education.item

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.resume.education.EducationView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_education_view.*

class EducationItemViewHolder(
    view: View,
    listener: EducationItemAdapter.Listener?
) : BaseViewHolder<EducationItemViewEntity>(view), LayoutContainer {

    override val containerView: View
        get() = itemView

    private lateinit var currentItem: EducationItemViewEntity

    init {
        imvRemoveEducation.setOnClickListener {
            listener?.onRemoveClicked(adapterPosition)
        }
        tvEducationLevel.setOnClickListener {
            listener?.onEducationLevelClicked(currentItem, adapterPosition)
        }
    }

    override fun bind(item: EducationItemViewEntity) {
        currentItem = item
        (itemView as? EducationView)?.setData(item)
    }
}

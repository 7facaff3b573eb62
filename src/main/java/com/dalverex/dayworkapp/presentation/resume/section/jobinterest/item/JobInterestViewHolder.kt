/*
 * Shows a job interest as a checkbox and copies toggles back into the bound entity.
 */
package com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.job_interest_item.*

class JobInterestViewHolder(view: View) :
    BaseViewHolder<JobInterestViewEntity>(view), LayoutContainer {

    lateinit var currentItem: JobInterestViewEntity

    override val containerView: View? = itemView

    init {

        // Registered once per holder, and each toggle updates whichever item bind stored last.
        ckJobInterest.setOnCheckedChangeListener { buttonView, isChecked ->
            currentItem.isSelected=isChecked
        }
    }

    override fun bind(item: JobInterestViewEntity) {
        // Assigned before isChecked, so the listener that setting it triggers writes to this item,
        // not the previously bound one.
        currentItem = item
        ckJobInterest.text=item.jobInterestName
        ckJobInterest.isChecked=item.isSelected
    }
}

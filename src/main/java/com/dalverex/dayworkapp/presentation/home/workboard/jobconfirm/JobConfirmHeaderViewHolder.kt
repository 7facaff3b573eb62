/*
 * Fills the header's text view with a localized label formatted with the count of jobs to confirm.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class JobConfirmHeaderViewHolder(view: View) : BaseViewHolder<JobConfirmHeaderViewEntity>(view), LayoutContainer {
    override val containerView: View get() = itemView

    override fun bind(item: JobConfirmHeaderViewEntity) {
        // If the layout lacks this TextView, the safe call skips binding and the text is left as
        // it was.
        itemView.findViewById<TextView>(R.id.tvJobToConfirmHeader)?.also {
            val string = itemView.context.getString(R.string.label_job_to_confirm_header)
            it.text = String.format(string, item.jobsToConfirmCount)
        }
    }
}

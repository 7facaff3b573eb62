/*
 * Shows one child job function as a text chip whose background marks whether it is selected. A
 * click is passed to the listener with the item from the last bind, and the chip repaints only
 * when the listener answers with a state.
 */
package com.dalverex.dayworkapp.presentation.work_filter.child_job_function

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class ChildJobFunctionViewHolder(
    view: View,
    listener: ChildJobFunctionAdapter.ChildJobFunctionListener?
) :
    BaseViewHolder<ChildJobFunctionViewEntity>(view) {
    /**
     * A safe cast; if the row view is not a TextView, no click handler is set and bind changes
     * nothing.
     */
    private val textView = itemView as? TextView
    /**
     * Set by bind; clicks before the first bind are ignored.
     */
    private var item: ChildJobFunctionViewEntity? = null

    init {
        textView?.setOnClickListener {
            // The click does not flip `selected` itself; the listener's callback alone sets the
            // new background.
            item?.let {
                listener?.onSelectionChanged(it) { selected ->
                    textView?.let { textView -> updateBackground(textView, selected) }
                }
            }
        }
    }

    private fun updateBackground(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_primary_round24)
        } else {
            view.setBackgroundResource(R.drawable.bg_transparent_round24_with_stroke)
        }
    }

    override fun bind(item: ChildJobFunctionViewEntity) {
        this.item = item
        textView?.let {
            it.text = item.jobFunctionNameBasedOnLang.trim()
            updateBackground(it, selected = item.selected)
        }
    }
}

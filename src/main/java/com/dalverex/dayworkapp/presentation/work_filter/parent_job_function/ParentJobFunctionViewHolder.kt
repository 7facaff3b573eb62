/*
 * Shows up to three child job function chips and an entry that asks the listener to open job
 * function selection. bind keeps the entity's array, and a chip click flips `selected` on the
 * matching child in that array and repaints the chip, without going through the listener.
 */
package com.dalverex.dayworkapp.presentation.work_filter.parent_job_function

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity

class ParentJobFunctionViewHolder(
    view: View,
    listener: ParentJobFunctionAdapter.ParentJobFunctionListener?
) : BaseViewHolder<ParentJobFunctionViewEntity>(view) {

    /**
     * Only three chips exist, so categories past index 2 are never shown.
     */
    private val chipViews: Array<TextView> = arrayOf(
        itemView.findViewById(R.id.tvChip1),
        itemView.findViewById(R.id.tvChip2),
        itemView.findViewById(R.id.tvChip3),
    )
    /**
     * Nullable lookup; if the layout has no such view, the selection entry gets no click handler.
     */
    private val selectJobFunctionLayout =
        itemView.findViewById<LinearLayout?>(R.id.llSelectJobFunction)
    /**
     * The very array from the bound entity, so chip toggles change the entity's children.
     */
    private var selectedCategories: Array<ChildJobFunctionViewEntity?>? = null

    init {
        selectJobFunctionLayout?.setOnClickListener {
            listener?.onSelectJobFunction()
        }

        // The index check and null check cover arrays shorter than three and empty slots.
        chipViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                selectedCategories?.let { entities ->
                    if (index < entities.size) {
                        val item = entities[index]
                        if (item != null) {
                            // Repaints with the inverted value first, then stores it, so view and
                            // flag agree.
                            updateChipBackground(textView, !item.selected)
                            item.selected = !item.selected
                        }
                    }
                }
            }
        }
    }

    private fun updateChipBackground(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_primary_round24)
        } else {
            view.setBackgroundResource(R.drawable.bg_transparent_round24_with_stroke)
        }
    }

    override fun bind(item: ParentJobFunctionViewEntity) {
        selectedCategories = item.categories

        // When the first slot is empty, empty chips are collapsed; otherwise they keep their space
        var hide = false
        // Example: [null, a, null] gives chip 0 GONE, chip 1 visible, chip 2 GONE; [a, null, b]
        // gives chip 1 INVISIBLE, so chip 3 keeps its place.
        item.categories.forEachIndexed { i, category ->
            if (i < chipViews.size) {
                if (category != null) {
                    chipViews[i].visibility = View.VISIBLE
                    chipViews[i].text = category.jobFunctionNameBasedOnLang.trim()
                    updateChipBackground(chipViews[i], category.selected)
                } else {
                    // Only slot 0 sets hide, and it is never reset, so it decides for all later
                    // empty slots.
                    if (i == 0) {
                        hide = true
                    }
                    if (hide) {
                        chipViews[i].visibility = View.GONE
                    } else {
                        chipViews[i].visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}

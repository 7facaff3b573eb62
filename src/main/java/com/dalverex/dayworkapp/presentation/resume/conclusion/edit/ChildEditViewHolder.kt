/*
 * Binds one resume section row: its name, a checked or unchecked oval for its completion state,
 * and tap handling. bind stores the item that the click listener later reports, so taps always
 * refer to the most recently bound item.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_conclusion_child_edit_item.*

class ChildEditViewHolder(view: View, listener: ChildEditAdapter.ChildEditListener?) :
    BaseViewHolder<CChildEditViewEntity>(view), LayoutContainer {
    override val containerView: View? get() = itemView
    // Each drawable is loaded once per holder, on first use, and reused on every rebind as
    // RecyclerView recycles the holder.
    private val checkedDrawable by lazy {
        AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.custom_checked_oval
        )
    }
    private val uncheckedDrawable by lazy {
        AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.custom_unchecked_oval
        )
    }

    // Written by bind and read by the click listener; it must be set before the row can be tapped.
    private lateinit var currentItem: CChildEditViewEntity

    init {
        // The listener is attached once when the holder is created, not on each bind. If the
        // listener is null, taps do nothing.
        itemView.setOnClickListener {
            listener?.onItemClick(currentItem)
        }
    }

    override fun bind(item: CChildEditViewEntity) {
        currentItem = item
        tvResumeName.text = currentItem.resumePageName

        if (item.isCompleted) {
            imvChecked.background = checkedDrawable
        } else {
            imvChecked.background = uncheckedDrawable
        }
    }
}

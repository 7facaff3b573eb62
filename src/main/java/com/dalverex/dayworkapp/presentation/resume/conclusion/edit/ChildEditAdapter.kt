/*
 * Builds the row views for resume section items in the edit summary. It inflates the row layout,
 * pads it horizontally and hands each row to ChildEditViewHolder together with the
 * ChildEditListener. BaseAdapter receives that same layout as its view type.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class ChildEditAdapter :
    BaseAdapter<CChildEditViewEntity, ChildEditViewHolder, ChildEditAdapter.ChildEditListener>(
        viewType = R.layout.layout_resume_conclusion_child_edit_item
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: ChildEditListener
    ): RecyclerView.ViewHolder {
        // 16dp converted to pixels for the current screen density, used as both left and right
        // padding.
        val params = parent.context.getDpPixelSize(DpValue.Dp16)
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_resume_conclusion_child_edit_item,
                parent,
                false
            ).apply {
                // Top and bottom padding become zero, replacing any vertical padding the layout
                // itself declared.
                setPadding(params, 0, params, 0)
            }.let {
                ChildEditViewHolder(it, listener)
            }
    }

    interface ChildEditListener : OnItemClickListener {
        fun onItemClick(item: CChildEditViewEntity)
    }
}

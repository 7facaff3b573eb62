/*
 * Inflates row views for resume section items in the registration summary, pads them horizontally
 * and wraps them in ChildRegisterViewHolder. The class is internal, so it is visible only inside
 * its module.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

internal class ChildRegisterAdapter: BaseAdapter<CChildRegisterViewEntity, ChildRegisterViewHolder, OnItemClickListener>(
    viewType = R.layout.layout_resume_conclusion_child_item
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // 16dp converted to pixels for this device, applied to left and right. Top and bottom
        // padding are set to zero, overriding the layout's own values.
        val params = parent.context.getDpPixelSize(DpValue.Dp16)
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_resume_conclusion_child_item, parent, false)
            .apply {
                setPadding(params, 0, params, 0)
            }
            .let {
                ChildRegisterViewHolder(it)
            }
    }
}

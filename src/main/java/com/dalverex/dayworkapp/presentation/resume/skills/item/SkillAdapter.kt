/*
 * Builds skill rows: each view holder gets layout_skill_item inflated without attaching it to the
 * parent, since RecyclerView adds rows itself. The listener argument is not passed on to the
 * holder.
 */
package com.dalverex.dayworkapp.presentation.resume.skills.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class SkillAdapter : BaseAdapter<SkillViewEntity, SkillViewHolder, OnItemClickListener>(
    R.layout.layout_skill_item
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder = SkillViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.layout_skill_item, parent, false
        )
    )
}

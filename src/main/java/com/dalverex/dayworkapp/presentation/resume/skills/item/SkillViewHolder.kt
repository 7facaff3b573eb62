/*
 * Shows a skill as a checkbox labelled with its name. The listener is set once in init and writes
 * each check change into whichever item was bound last.
 */
package com.dalverex.dayworkapp.presentation.resume.skills.item

import android.view.View
import android.widget.CheckBox
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class SkillViewHolder(view: View) :
    BaseViewHolder<SkillViewEntity>(view),
    LayoutContainer {

    private val rootView = itemView

    override val containerView: View?
        get() = rootView

    lateinit var item: SkillViewEntity

    init {
        itemView.findViewById<CheckBox>(ViewIds.ckSkill).setOnCheckedChangeListener { _, isChecked ->
            run {
                item.isSelected = isChecked
            }
        }
    }

    override fun bind(item: SkillViewEntity) {
        // Set before the checkbox is updated, since setting isChecked fires the listener, which
        // must write into this item and not a recycled one.
        this.item = item
        itemView.findViewById<CheckBox>(ViewIds.ckSkill).text = item.skillName
        itemView.findViewById<CheckBox>(ViewIds.ckSkill).isChecked = item.isSelected
    }

}

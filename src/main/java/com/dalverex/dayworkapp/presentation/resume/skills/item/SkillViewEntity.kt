/*
 * One checkable skill row; isSelected is mutable so the checkbox in SkillViewHolder can write the
 * user's choice back into it.
 */
package com.dalverex.dayworkapp.presentation.resume.skills.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class SkillViewEntity(
    val skillName: String,
    val skillId: Int,
    var isSelected: Boolean
) : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_skill_item
}

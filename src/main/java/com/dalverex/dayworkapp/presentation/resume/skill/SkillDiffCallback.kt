/*
 * Tells DiffUtil how to match skill list items: items count as the same whenever their layout ids
 * match, and contents are unchanged only when both are SkillViewEntity and areEqual holds.
 */
package com.dalverex.dayworkapp.presentation.resume.skill

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.skills.item.SkillViewEntity

object SkillDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem.layoutId == newItem.layoutId

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem is SkillViewEntity && newItem is SkillViewEntity && oldItem.areEqual(newItem)
}

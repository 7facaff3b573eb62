/*
 * DiffUtil item callback for LayoutProvider lists that treats items as the same by layout id and
 * compares content only between two UnitsByDateViewEntity values.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.group_unit

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual as hasSameContent
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity

object DateBadgeDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem is UnitsByDateViewEntity && newItem is UnitsByDateViewEntity) {
            hasSameContent(oldItem, newItem)
        } else {
            // Any pair where either side is another LayoutProvider type counts as changed.
            false
        }
    }

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Any two providers with the same layoutId count as the same item, so DiffUtil then asks
        // areContentsTheSame whether to rebind.
        return oldItem.layoutId == newItem.layoutId
    }
}

/*
 * Tells DiffUtil how to compare mixed LayoutProvider rows: identity comes from the layout id
 * alone, and content from an areEqual check on matching types.
 */
package com.dalverex.dayworkapp.presentation.work_register_conclusion

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual as hasSameContentAs
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity

object ItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    /**
     * Any two rows sharing a layoutId count as the same item, so DiffUtil compares their contents
     * instead of treating the change as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem.layoutId == newItem.layoutId

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        when {
            oldItem is UnitsByDateViewEntity && newItem is UnitsByDateViewEntity ->
                oldItem.hasSameContentAs(newItem)
            oldItem is UnitsGroupViewEntity && newItem is UnitsGroupViewEntity ->
                oldItem.hasSameContentAs(newItem)
            // Two empty rows always match; any mismatched pair of types reports changed content.
            oldItem is EmptyViewEntity && newItem is EmptyViewEntity ->
                true
            else -> false
        }
}

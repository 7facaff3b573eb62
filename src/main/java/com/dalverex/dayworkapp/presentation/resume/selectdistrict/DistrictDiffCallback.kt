/*
 * Tells RecyclerView's list diffing when two rows stand for the same item and when a row must be
 * rebound. Items match when their layout ids are equal. Contents match only when both rows are
 * SelectDistrictViewEntity and areEqual holds, so any other row type is always rebound.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item.SelectDistrictViewEntity

object DistrictDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem is SelectDistrictViewEntity && newItem is SelectDistrictViewEntity) {
            oldItem.areEqual(newItem)
        } else {
            false
        }
    }

}

/*
 * Compares province rows for ItemAdapter's list diffing. Two items count as the same whenever
 * their layout ids match. Contents count as equal only when both items are SelectProvinceItem and
 * areEqual holds for them.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceItem

object ProvinceDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem is SelectProvinceItem && newItem is SelectProvinceItem && oldItem.areEqual(newItem)
    }
}

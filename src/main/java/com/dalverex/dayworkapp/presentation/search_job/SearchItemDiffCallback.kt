/*
 * Tells the list adapter how to diff the rows of the job search screen. Item identity is decided
 * only by layout type. Content is compared per row kind: headers always match, and search entities
 * use the imported areEqual helper.
 */
package com.dalverex.dayworkapp.presentation.search_job

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual as isEqualTo
import com.dalverex.dayworkapp.presentation.search_job.header.SearchHeaderItem
import com.dalverex.dayworkapp.presentation.search_job.item.SearchItemViewEntity

object SearchItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    /**
     * Since only the layout id is compared, any two search entity rows count as the same item, and
     * their differences are found by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    /**
     * Suppresses the lint warning about how equality is checked in this method.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            // A header carries no data that is compared, so two headers always have equal content.
            oldItem is SearchHeaderItem && newItem is SearchHeaderItem -> true
            // Any other pairing, such as a header against an entity, returns false, so the row is
            // rebound.
            oldItem is SearchItemViewEntity && newItem is SearchItemViewEntity -> oldItem.isEqualTo(newItem)
            else -> false
        }
    }
}

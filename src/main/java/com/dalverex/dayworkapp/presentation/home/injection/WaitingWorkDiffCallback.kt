/*
 * Tells DiffUtil how to compare rows of the home list. Item identity is matched only by layoutId.
 * Content equality is checked with areEqual for waiting-work, full-time and empty entities, while
 * the two header types always count as unchanged.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderViewEntity as FullTimeHeaderEntity
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderViewEntity

internal object WaitingWorkDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Compares only layoutId, so any two items sharing a layout are treated as the same item.
        // Every WaitingWorkViewEntity reports 0, so all of them match one another and change is
        // decided by areContentsTheSame.
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        val isSame = when {
            oldItem is WaitingWorkViewEntity && newItem is WaitingWorkViewEntity -> {
                areEqual(oldItem, newItem)
            }
            oldItem is FullTimeView.ViewEntity && newItem is FullTimeView.ViewEntity -> {
                areEqual(oldItem, newItem)
            }
            oldItem is EmptyViewEntity && newItem is EmptyViewEntity -> {
                areEqual(oldItem, newItem)
            }
            // Header entities of the same type are always reported equal, so changes inside them
            // never trigger a rebind. Any pairing of different or unlisted types falls to false.
            oldItem is FullTimeHeaderEntity && newItem is FullTimeHeaderEntity -> true

            oldItem is PartTimeHeaderViewEntity && newItem is PartTimeHeaderViewEntity -> true
            else -> false
        }
        return isSame
    }

}

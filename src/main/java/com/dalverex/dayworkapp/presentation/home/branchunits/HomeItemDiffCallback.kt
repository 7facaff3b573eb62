/*
 * Diff rules for the home list's mixed LayoutProvider items. Two items count as the same entry
 * whenever their layout ids match. Contents are compared with isSameContent only when both items
 * share one of three entity types. Header entities of matching type always count as unchanged, and
 * any other pairing counts as changed.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.areEqual as isSameContent
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderViewEntity as FullTimeHeaderEntity
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderViewEntity

object HomeItemDiffCallback :
	DiffUtil.ItemCallback<LayoutProvider>() {
		
		
		override fun areItemsTheSame(
			oldItem: LayoutProvider,
			newItem: LayoutProvider
		): Boolean {
			return oldItem.layoutId == newItem.layoutId
		}
		
		override fun areContentsTheSame(
			oldItem: LayoutProvider,
			newItem: LayoutProvider
		): Boolean {
			// Pairs of different types fall through to false, so their rows are rebound.
			return when {
				oldItem is TodoWorksViewEntity && newItem is TodoWorksViewEntity -> {
					isSameContent(oldItem, newItem)
				}
				oldItem is FullTimeView.ViewEntity && newItem is FullTimeView.ViewEntity -> {
					isSameContent(oldItem, newItem)
				}
				oldItem is EmptyViewEntity && newItem is EmptyViewEntity -> {
					isSameContent(oldItem, newItem)
				}
				// Because && binds tighter than ||, this matches two same-type header pairs. They
				// are treated as unchanged whatever their fields hold.
				oldItem is FullTimeHeaderEntity && newItem is FullTimeHeaderEntity ||
					oldItem is PartTimeHeaderViewEntity && newItem is PartTimeHeaderViewEntity -> {
					true
				}
				else -> false
			}
		}
	
	}

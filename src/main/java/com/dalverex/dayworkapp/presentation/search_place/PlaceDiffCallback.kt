/*
 * Tells a RecyclerView list differ which rows of a mixed list of place rows and a
 * powered-by-Google row stand for the same entry and whether their shown data changed.
 */
package com.dalverex.dayworkapp.presentation.search_place

import androidx.recyclerview.widget.DiffUtil

import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual as isSameContent
import com.dalverex.dayworkapp.presentation.search_place.place_view.PlaceViewEntity
import com.dalverex.dayworkapp.presentation.search_place.powered_by_google.PoweredByGoogleItem

object PlaceDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    /**
     * Any two items with the same layoutId count as the same row, so two different places match
     * each other and only areContentsTheSame decides whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Content is compared only when both items are of the same one of the two known types; a
        // mixed pair or any other type counts as changed.
        return when {
            oldItem is PlaceViewEntity && newItem is PlaceViewEntity -> {
                isSameContent(oldItem, newItem)
            }
            oldItem is PoweredByGoogleItem && newItem is PoweredByGoogleItem -> {
                isSameContent(oldItem, newItem)
            }
            else -> false
        }
    }
}

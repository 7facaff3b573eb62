/*
 * Tells RecyclerView's DiffUtil how to match and compare a list that mixes empty-state rows and
 * address result rows. DiffUtil compares contents only for pairs it has already judged to be the
 * same item.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.presentation.id_card.search_address.result.SearchAddressResultViewEntity

object AddressResultDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    // Two empty-state items are the same item; search results are matched by their address text
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem is EmptyViewEntity && newItem is EmptyViewEntity) {
            true
        } else {
            // Each safe cast gives null for a row that is not a search result, and a null from
            // callIfNotNull2 becomes false, so an empty row and a result row never match.
            callIfNotNull2(oldItem as? SearchAddressResultViewEntity,
                newItem as? SearchAddressResultViewEntity
            ) { o, n -> o.searchResult == n.searchResult } ?: false
        }
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem is EmptyViewEntity && newItem is EmptyViewEntity) {
            // If only the empty-state message changed, the row is rebound in place rather than
            // removed and inserted.
            oldItem.messageToShow == newItem.messageToShow
        } else {
            // Data-class equality covers both the text and the AddressEntity, so a changed entity
            // with the same text is still rebound.
            callIfNotNull2(oldItem as? SearchAddressResultViewEntity,
                newItem as? SearchAddressResultViewEntity
            ) { o, n -> o == n } ?: false
        }
    }
}

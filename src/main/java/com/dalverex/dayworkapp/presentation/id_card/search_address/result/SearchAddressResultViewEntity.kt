/*
 * A search result row: the address text to show, the AddressEntity it came from, and the
 * result-item layout used to draw it.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address.result

import app.address.AddressEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class SearchAddressResultViewEntity(
    val searchResult: String,
    val entity: AddressEntity
) : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_search_address_result_item
}

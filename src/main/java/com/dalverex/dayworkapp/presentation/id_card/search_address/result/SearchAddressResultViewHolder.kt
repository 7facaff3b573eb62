/*
 * Binds one search result row. bind stores the item and shows its address text, and the click
 * listener set once in init reports whichever item is stored at tap time.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address.result

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_search_address_result_item.*

class SearchAddressResultViewHolder constructor(
    view: View,
    listener: SearchAddressResultAdapter.OnResultClickListener?
) : BaseViewHolder<SearchAddressResultViewEntity>(view), LayoutContainer {

    override val containerView: View?
        get() = itemView
    lateinit var currentItem: SearchAddressResultViewEntity

    init {
        // currentItem is read on tap, not in init, so a recycled holder reports the item it was
        // last bound to.
        itemView.setOnClickListener { listener?.onResultClick(currentItem) }
    }

    override fun bind(item: SearchAddressResultViewEntity) {
        currentItem = item
        tvAddress.text = currentItem.searchResult
    }
}

/*
 * Adapter for address search rows. BaseAdapter receives the row, holder and listener types plus
 * the layout. This class only inflates each row and gives the listener to every new holder, which
 * reports taps through onResultClick.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class SearchAddressResultAdapter : BaseAdapter<
    SearchAddressResultViewEntity,
    SearchAddressResultViewHolder,
    SearchAddressResultAdapter.OnResultClickListener
    >(R.layout.layout_search_address_result_item) {

    override fun createViewHolder(
        parent: ViewGroup,
        listener: OnResultClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_search_address_result_item, parent, false)
        return SearchAddressResultViewHolder(view, listener)
    }

    interface OnResultClickListener : OnItemClickListener {
        fun onResultClick(result: SearchAddressResultViewEntity)
    }
}

/*
 * Creates the address header row for view type 333. It inflates the layout with attachToRoot
 * false, so the RecyclerView attaches it, and wraps it in a holder that gets no listener.
 */
package com.dalverex.dayworkapp.presentation.id_card.address_header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class AddressHeaderAdapterDelegate :
    BaseAdapter<AddressHeaderEntity, AddressHeaderViewHolder, OnItemClickListener>(viewType = 333) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_id_card_address_header, parent, false)

        return AddressHeaderViewHolder(itemView)
    }
}

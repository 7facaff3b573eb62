/*
 * Binds one place row, showing its name and keeping the entity so a tap can hand it to the
 * listener. A tap needs an earlier bind, because reading an unset lateinit throws; a null listener
 * ignores taps.
 */
package com.dalverex.dayworkapp.presentation.search_place.place_view

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class PlaceViewHolder(view: View, listener: PlaceAdapter.OnPlaceClickListener?) :
    BaseViewHolder<PlaceViewEntity>(view) {

    private val placeNameView: TextView = itemView.findViewById(R.id.tvPlaceName)

    lateinit var currentItem: PlaceViewEntity

    init {
        itemView.setOnClickListener {
            listener?.onPlaceClicked(currentItem)
        }
    }

    override fun bind(item: PlaceViewEntity) {
        currentItem = item
        placeNameView.text = item.placeName
    }
}

/*
 * Adapter for place-search rows: it inflates the place row layout and gives each PlaceViewHolder
 * the click listener, whose onPlaceClicked receives the entity bound to the tapped row.
 */
package com.dalverex.dayworkapp.presentation.search_place.place_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class PlaceAdapter() :
    BaseAdapter<PlaceViewEntity, PlaceViewHolder, PlaceAdapter.OnPlaceClickListener>(R.layout.layout_place_view) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnPlaceClickListener
    ): RecyclerView.ViewHolder {
        val placeView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_place_view, parent, false)
        return PlaceViewHolder(placeView, listener)
    }


    /**
     * Extends the shared item listener with a callback that carries the tapped place itself rather
     * than a position.
     */
    interface OnPlaceClickListener : OnItemClickListener {
        fun onPlaceClicked(item: PlaceViewEntity)
    }
}

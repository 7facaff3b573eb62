/*
 * Place row data, compared by name and coordinates as a data class, and drawn with the place row
 * layout.
 */
package com.dalverex.dayworkapp.presentation.search_place.place_view

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class PlaceViewEntity(val placeName: String, val latitude: Double, val longitude: Double) :
    LayoutProvider {
    override val layoutId get() = R.layout.layout_place_view
}

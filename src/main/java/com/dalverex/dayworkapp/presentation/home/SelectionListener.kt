/*
 * Declares one callback that passes a selected LocationEntity to its implementer.
 */
package com.dalverex.dayworkapp.presentation.home

import app.filter.LocationEntity

/**
 * Implemented by the home screen: shows the chosen location on a map.
 */
interface SelectionListener {
    fun onItemSelected(location: LocationEntity)
}

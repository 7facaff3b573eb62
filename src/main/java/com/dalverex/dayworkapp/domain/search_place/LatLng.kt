package com.dalverex.dayworkapp.domain.search_place

/**
 * A position on the map, free of the maps SDK types.
 */
data class LatLng(val latitude: Double, val longitude: Double)

/*
 * Passes a LatLng straight to PlaceRepository and returns its Single unchanged, so errors and
 * threading reach the caller as they are. It has no scheduler of its own.
 */
package com.dalverex.dayworkapp.domain.search_place

import javax.inject.Inject
import io.reactivex.Single

/**
 * Names the place at a position, e.g. the user's current position chosen as the preferred work
 * area.
 */
class PlaceNameByLatLngUseCase @Inject constructor(private val placeRepository: PlaceRepository) {
    fun fetchPlaceName(latLng: LatLng): Single<NameAndAddressEntity> =
        placeRepository.getPlaceNameByLatLng(latLng)
}

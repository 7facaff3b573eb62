package com.dalverex.dayworkapp.domain.search_place

import io.reactivex.Single

/**
 * Names the place at a position, e.g. the user's current position chosen as the preferred work
 * area.
 */
class PlaceNameByLatLngUseCase(private val placeRepository: PlaceRepository) {
    fun fetchPlaceName(latLng: LatLng): Single<NameAndAddressEntity> =
        placeRepository.getPlaceNameByLatLng(latLng)
}

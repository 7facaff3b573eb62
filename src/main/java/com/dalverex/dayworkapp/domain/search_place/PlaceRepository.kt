/*
 * Contract turning a LatLng into one NameAndAddressEntity; PlaceNameByLatLngUseCase calls it.
 */
package com.dalverex.dayworkapp.domain.search_place

import io.reactivex.Single

interface PlaceRepository {
    /** Names the place at a position (reverse geocoding through the backend). */
    fun getPlaceNameByLatLng(latLng: LatLng): Single<NameAndAddressEntity>
}

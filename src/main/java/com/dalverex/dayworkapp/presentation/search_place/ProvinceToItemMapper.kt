/*
 * Turns a domain province record into a place list row that carries only its name and coordinates;
 * as an RxJava Function it can be passed straight to an Rx map step.
 */
package com.dalverex.dayworkapp.presentation.search_place

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.search_place.ProvinceDataEntity
import com.dalverex.dayworkapp.presentation.search_place.place_view.PlaceViewEntity

import io.reactivex.functions.Function

class ProvinceToItemMapper @Inject constructor() :
    Function<ProvinceDataEntity, PlaceViewEntity> {
    override fun apply(input: ProvinceDataEntity): PlaceViewEntity {
        return PlaceViewEntity(
            placeName = input.name,
            latitude = input.latitude,
            longitude = input.longitude
        )
    }
}

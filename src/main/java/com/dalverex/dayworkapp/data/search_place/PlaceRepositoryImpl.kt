/*
 * Turns a coordinate into a place name and address. A Firebase token is loaded first, then sent
 * with the latitude and longitude to the geocode API. The response envelope is then unwrapped into
 * a NameAndAddressEntity.
 */
package com.dalverex.dayworkapp.data.search_place

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.domain.search_place.LatLng
import com.dalverex.dayworkapp.domain.search_place.NameAndAddressEntity
import com.dalverex.dayworkapp.domain.search_place.PlaceRepository
import io.reactivex.Single

class PlaceRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader
) : PlaceRepository {

    /**
     * Asks the backend's geocode endpoint; a missing name or address becomes an empty string, a
     * missing item an error.
     */
    override fun getPlaceNameByLatLng(latLng: LatLng): Single<NameAndAddressEntity> {
        // The token Single must succeed before the request is built; if it fails, the chain ends
        // without a network call.
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                // Network failures are converted by mapSingleNetworkErrors before reaching map.
                // The request itself subscribes on the io scheduler.
                apiService.getAddressByLatLng(
                    RequestSearchPlace(latLng.latitude, latLng.longitude),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // Example: item {name: null, address: "X"} gives ("", "X"). If data or item is
                // null, an UnhandledApiException is thrown, carrying the error's message and code.
                // Both are null when error is absent too.
                it.data?.item?.let { item ->
                    NameAndAddressEntity(item.name.orEmpty(), item.address.orEmpty())
                } ?: throw ApiException2.UnhandledApiException(
                    it.error?.message,
                    it.error?.code
                )
            }
    }
}

/*
 * Fetches the device location, resolves it to a place name and address, stores it as the preferred
 * location in the filter settings, and signals completion. The chain runs location, then place
 * lookup, zipped with the current filter settings, then a save. setOperatingViewState runs on
 * subscribe and handleError runs on any failure. A successful save posts to eventLiveData, which
 * the activity uses as its cue to go home. The subscription is kept in the base class's
 * disposables.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.network.error.ApiException2
import app.filter.GetFilterUseCase
import app.filter.LocationEntity
import app.filter.SetFilterUseCase
import app.location.GetLocationUseCase
import app.location.LocationState
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.search_place.LatLng
import com.dalverex.dayworkapp.domain.search_place.NameAndAddress
import com.dalverex.dayworkapp.domain.search_place.PlaceNameByLatLngUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

class PremierLocationViewModel @Inject constructor(
    private val searchPlaceMessage: NameAndAddress,
    private val mGetFilterSettingUseCase: GetFilterUseCase,
    private val mSetFilterSettingUseCase: SetFilterUseCase,
    private val locationProviderUseCase: GetLocationUseCase,
    private val getPlaceNameAndAddressByLatLngUseCase: PlaceNameByLatLngUseCase
) : BaseViewModel() {

    /**
     * Carries no data; a post means the preferred location was saved.
     */
    val eventLiveData = MutableLiveData<Placeholder>()

    fun fetchCurrentLocation() {
        locationProviderUseCase.invoke()
            .doOnSubscribe {
                // Enters the operating state as soon as the chain is subscribed, before any
                // location arrives.
                setOperatingViewState()
            }.flatMap {
                when (it) {
                    is LocationState.LocationSuccess -> {
                        // The coordinates stay paired with the looked-up address so that both
                        // reach the map step.
                        val latLng = LatLng(it.location.latitude, it.location.longitude)
                        getPlaceNameAndAddressByLatLngUseCase.fetchPlaceName(latLng)
                            .map { address -> Pair(latLng, address) }
                    }
                    is LocationState.LocationError -> {
                        // Throwing here becomes an error signal that skips the lookup and the
                        // save; a null message becomes an empty string.
                        throw ApiException2.UnexpectedException(it.message ?: "")
                    }
                }
            }.zipWith(mGetFilterSettingUseCase.invoke())
            .map {
                // zipWith produced Pair(Pair(latLng, address), settings).
                val latLng: LatLng = it.first.first
                val address = it.first.second
                val setting = it.second
                // Mutates the fetched settings in place and then passes that same object on to be
                // saved.
                it.second.preferLocation =
                    LocationEntity(
                        latLng.latitude,
                        latLng.longitude,
                        address.name,
                        address.address
                    )
                
                setting
            }.flatMap {
                mSetFilterSettingUseCase(it)
            }.doOnError {
                // Whatever the real error is, the user sees the fixed getAddress() text.
                handleError(
                    ApiException2.UnexpectedException(
                        searchPlaceMessage.getAddress()
                    )
                )
            }.subscribe({
                eventLiveData.postValue(Placeholder())
            }, {
                // Only logs here, since doOnError has already reported the failure.
                Timber.e("Failed on getting current location: ${it.message}")
            })
            .addTo(disposables)
    }

    fun reportGoogleServicesUnsupported() {
        // Called by the activity when Play services cannot be resolved, and shows the getName()
        // text as an error.
        handleError(ApiException2.UnexpectedException(searchPlaceMessage.getName()))
    }

}

/*
 * Backs a place-search screen. On creation it reads a province list from a bundled JSON asset on
 * an IO thread, maps each entry to a view entity, and keeps the result for local text search. Map
 * positions passed to emitLocation are debounced, paired with a name and address, and posted as
 * geocodedPlace. A place picked from a province, from the device location use case, or from a
 * passed-in location entity is turned into a UserSelectedPlace in selectedPlace. All subscriptions
 * go into the inherited disposables, and LiveData is set with postValue so that background threads
 * can update it.
 */
package com.dalverex.dayworkapp.presentation.search_place

import javax.inject.Inject
import android.content.Context
import android.content.res.AssetManager

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.search_place.LatLng as DayWorkLatLng
import com.dalverex.dayworkapp.domain.search_place.NameAndAddressEntity
import com.dalverex.dayworkapp.domain.search_place.ProvinceDataEntity
import com.dalverex.dayworkapp.presentation.search_place.place_view.PlaceViewEntity

import app.filter.LocationEntity
import app.location.GetLocationUseCase
import app.location.LocationState
import app.network.error.ApiException2

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchPlaceViewModel @Inject constructor(
    private val rawToViewPlaceMapper: ProvinceToItemMapper,
    private val locationProviderUseCase: GetLocationUseCase,
    private val context: Context
) : BaseViewModel() {

    /**
     * Stays null until the asset load succeeds, so searchProvinces must handle a missing list.
     */
    private val provinces: MutableLiveData<List<PlaceViewEntity>> =
        MutableLiveData()
    /**
     * Filled only by searchProvinces, either with the whole province list or with a filtered copy
     * of it.
     */
    val searchResults: MutableLiveData<List<LayoutProvider>> =
        MutableLiveData()
    /**
     * Set by selectProvince, requestCurrentLocation and onCurrentLocation; name and address are
     * blank except when onCurrentLocation gets an entity that has them.
     */
    val selectedPlace: MutableLiveData<UserSelectedPlace> =
        MutableLiveData()
    val geocodedPlace: MutableLiveData<UserSelectedPlace> =
        MutableLiveData()
    /**
     * Fed by emitLocation; the second subscription in init reads from it.
     */
    private val locationRequestEmitter = BehaviorSubject.create<DayWorkLatLng>()

    init {
        // Because of subscribeOn(Schedulers.io()), both the asset read and the JSON parse run off
        // the thread that creates the view model.
        disposables += Single
            .create<List<ProvinceDataEntity>> { emitter ->
                val text = context.assets.readAsset("th_provinces.json")
                // ProvinceListType keeps the generic List element type for Gson, which a plain
                // class literal would lose to erasure.
                emitter.onSuccess(Gson().fromJson(text, ProvinceListType().type))
            }
            .doOnSubscribe { setOperatingViewState() }
            .doOnSuccess { postDone() }
            .doOnError { postDone() }
            .map { it.map { p -> rawToViewPlaceMapper.apply(p) } }
            .subscribeOn(Schedulers.io())
            .subscribe({
                provinces.postValue(it)
                Timber.d("province data: $it")
            }, ProvinceLoadErrorLogger)
        // throttleWithTimeout emits an item only after 300 ms pass with no newer one, so a quick
        // burst of positions produces just the last one.
        disposables += locationRequestEmitter
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .doOnNext {
                Timber.d("new location entity emit: ${it.latitude}. ${it.longitude}")
            }
            .map {
                // Pairs each position with a name-and-address entity so that both arrive together
                // in subscribe.
                it to NameAndAddressEntity.address()
            }
            .subscribe({
                geocodedPlace.postValue(
                    UserSelectedPlace(
                        LatLng(it.first.latitude, it.first.longitude),
                        it.second.name,
                        it.second.address
                    )
                )
                Timber.d("Address by latLng: $it")
            }, AddressErrorLogger)
    }

    val loading = MutableLiveData<Boolean>()

    private class ProvinceListType : TypeToken<List<ProvinceDataEntity>>()

    /**
     * Reads the whole asset as text; use closes the reader even when reading throws.
     */
    private fun AssetManager.readAsset(fileName: String): String =
        open(fileName).bufferedReader().use { it.readText() }

    fun requestCurrentLocation() {
        Timber.d("Finding current location..")
        // Set to true before the request; both callbacks below set it back to false.
        loading.postValue(true)
        disposables += locationProviderUseCase()
            .flatMap {
                // A LocationError is thrown inside flatMap and so reaches the error callback,
                // which logs it; a null message becomes an empty string.
                when (it) {
                    is LocationState.LocationSuccess -> Single.just(it.location)
                    is LocationState.LocationError -> throw ApiException2.UnexpectedException(it.message ?: "")
                }
            }
            .subscribe({ entity ->
                loading.postValue(false)
                // Only coordinates are known here, so name and address are left empty.
                selectedPlace.postValue(
                    UserSelectedPlace(
                        LatLng(entity.latitude, entity.longitude),
                        "",
                        ""
                    )
                )
            }, {
                loading.postValue(false)
                Timber.e("Failed on getting current location: ${it.message}")
            })
    }

    fun emitLocation(location: DayWorkLatLng) {
        // Positions reach geocodedPlace only after the 300 ms debounce set up in init.
        locationRequestEmitter.onNext(location)
    }

    fun selectProvince(provinceSelected: PlaceViewEntity) {
        selectedPlace.postValue(
            UserSelectedPlace(
                LatLng(
                    provinceSelected.latitude,
                    provinceSelected.longitude
                ), "", ""
            )
        )
    }

    fun searchProvinces(query: String) {
        Timber.d("query: $query")
        // An empty query posts the full list, which is null if provinces haven't loaded yet, while
        // a non-empty query then posts an empty list.
        if (query.isEmpty()) {
            searchResults.postValue(provinces.value)
        } else {
            searchResults.postValue(
                provinces.value?.filter {
                    // Case-insensitive substring test in the default locale; for example, query
                    // "def" matches the placeName "Abc Def".
                    it.placeName.toLowerCase(Locale.getDefault())
                        .contains(query.toLowerCase(Locale.getDefault()))
                } ?: arrayListOf()
            )
        }
    }

    fun onCurrentLocation(it: LocationEntity?) {
        // A null entity falls back to UserSelectedPlace.createDefault(), and a null name or
        // address becomes an empty string.
        selectedPlace.postValue(
            it?.let { locationEntity ->
                UserSelectedPlace(
                    LatLng(locationEntity.latitude, locationEntity.longitude),
                    locationEntity.name ?: "",
                    locationEntity.address ?: ""
                )
            } ?: UserSelectedPlace.createDefault()
        )
    }

    /**
     * Serves as the error consumer of the debounced location subscription in init.
     */
    private object AddressErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e("Failed on getting address by lat lng: ${it.message}")
        }
    }

    /**
     * Serves as the error consumer of the province asset load in init.
     */
    private object ProvinceLoadErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e("Error on loading province data: $it")
        }
    }
}

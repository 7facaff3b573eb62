/*
 * Runs an address search and publishes the results as LiveData rows for the screen to observe. For
 * each query it maps every domain entity to a view item, posts the list, and adds the subscription
 * to the disposables from BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.address.AddressSearchUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SearchAddressViewModel @Inject constructor(
    private val searchAddressUseCase: AddressSearchUseCase,
    private val entityToViewSearchAddressMapper: AddressItemMapper
) : BaseViewModel() {

    val searchResults: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

    fun searchAddress(query: String) {
        // The chain adds no observeOn, so postValue hands the list to the main thread. Overlapping
        // queries each post, and the last to emit wins. Errors are only logged, so a failed search
        // leaves the old results shown.
        disposables += searchAddressUseCase(query)
            .map { entityList ->
                entityList.map { entityToViewSearchAddressMapper.apply(it) }
            }
            .subscribe(Consumer { searchResults.postValue(it) }, SearchErrorLogger)
    }

    private object SearchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            timber.log.Timber.e("Failed on searching address: ${throwable?.message}")
        }
    }
}

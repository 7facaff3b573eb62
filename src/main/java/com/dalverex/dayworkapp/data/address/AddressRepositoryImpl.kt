/*
 * Fetches address search results, provinces, districts and sub-districts from the API and turns
 * the raw responses into domain entities. Each method first loads a Firebase token. Inside flatMap
 * it then calls ApiService with that token's data and the app's current language, composes
 * mapSingleNetworkErrors, and subscribes the request on the io scheduler. The outer chain is
 * subscribed on the compute scheduler. A response whose data is null becomes an
 * UnhandledApiException carrying the response's error message and code. Otherwise the items go
 * through the matching mapper, with null results dropped, and a missing item list yields an empty
 * list.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors

import app.address.AddressEntity
import app.address.AddressRepository
import app.address.DistrictEntity
import app.address.ProvinceEntity
import app.address.SubDistrictEntity
import app.network.error.ApiException2
import app.account.usecase.LanguageProvider

import io.reactivex.Single
import io.reactivex.functions.Function

class AddressRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,
    private val rawToEntityAddressMapper: RawToEntityAddressMapper,
    private val rawToEntityProvinceMapper: RawToEntityProvinceMapper,
    private val rawToEntityDistrictMapper: RawToEntityDistrictMapper,
    private val rawToEntitySubDistrictMapper: RawToEntitySubDistrictMapper,
    private val schedulerProvider: SchedulerProvider
) : AddressRepository {

    /**
     * Sends the query to the address search endpoint in the app language and returns the matches
     * as AddressEntity values. A response with no items gives an empty list rather than an error.
     */
    override fun searchAddress(query: String): Single<List<AddressEntity>> {
        return getUserFireBaseToken()
            .flatMap(Function {
                // mode is fixed at 1 for every search; only the text and language vary with the
                // caller.
                val searchAddressReq = RequestSearchAddress(
                    mode = 1,
                    searchText = query,
                    requestLanguage = languageProvider.getAppLanguage()
                )
                // The loaded token's data is passed as the authorization value, and failures from
                // this call pass through mapSingleNetworkErrors before reaching the map step
                // below.
                apiService.searchAddress(it.requireData(), searchAddressReq)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            })
            .map(Function { responseSearchAddress ->
                if (responseSearchAddress.data == null) {
                    // Throwing inside map ends the Single with this error. If the error body is
                    // also absent, both message and errorCode are null.
                    throw ApiException2.UnhandledApiException(
                        message = responseSearchAddress.error?.message,
                        errorCode = responseSearchAddress.error?.code
                    )
                }

                // data is non-null at this point, but items may still be null, which yields an
                // empty list. Any item the mapper turns into null is left out.
                responseSearchAddress.data?.items?.mapNotNull {
                    rawToEntityAddressMapper.apply(it)
                } ?: emptyList()

            })
            .subscribeOn(schedulerProvider.compute())
    }

    /**
     * Loads all provinces in the app language, using the same token, error and mapping flow as
     * searchAddress.
     */
    override fun getProvinces(): Single<List<ProvinceEntity>> {
        return getUserFireBaseToken()
            .flatMap(Function {
                apiService.getProvinces(it.requireData(), languageProvider.getAppLanguage())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            })
            .map(Function { responseProvinces ->
                if (responseProvinces.data == null) {
                    throw ApiException2.UnhandledApiException(
                        message = responseProvinces.error?.message,
                        errorCode = responseProvinces.error?.code
                    )
                }
                responseProvinces.data?.items?.mapNotNull {
                    rawToEntityProvinceMapper.apply(it)
                } ?: emptyList()
            })
            .subscribeOn(schedulerProvider.compute())
    }

    /**
     * Loads the districts of one province and maps each raw district to a DistrictEntity.
     */
    override fun getDistrictsByProvinceID(provinceId: Int): Single<List<DistrictEntity>> {
        return getUserFireBaseToken()
            .flatMap(Function {
                // The numeric id is sent as text, so provinceId 10 becomes "10".
                apiService.getDistrictsByProvinceId(
                    authorization = it.requireData(),
                    provinceId = provinceId.toString(),
                    lang = languageProvider.getAppLanguage()
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            })
            .map(Function { responseDistricts ->
                if (responseDistricts.data == null) {
                    throw ApiException2.UnhandledApiException(
                        message = responseDistricts.error?.message,
                        errorCode = responseDistricts.error?.code
                    )
                }
                responseDistricts.data?.items?.mapNotNull {
                    rawToEntityDistrictMapper.apply(it)
                } ?: emptyList()
            })
            .subscribeOn(schedulerProvider.compute())
    }


    /**
     * Loads the sub-districts of one district, mirroring getDistrictsByProvinceID, with districtId
     * sent as a string.
     */
    override fun getSubDistrictsByDistrictID(districtId: Int): Single<List<SubDistrictEntity>> {
        return getUserFireBaseToken()
            .flatMap(Function {
                apiService.getSubDistrictsByDistrictId(
                    authorization = it.requireData(),
                    districtId = districtId.toString(),
                    lang = languageProvider.getAppLanguage()
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            })
            .map(Function { responseSubDistricts ->
                if (responseSubDistricts.data == null) {
                    throw ApiException2.UnhandledApiException(
                        message = responseSubDistricts.error?.message,
                        errorCode = responseSubDistricts.error?.code
                    )
                }
                responseSubDistricts.data?.items?.mapNotNull {
                    rawToEntitySubDistrictMapper.apply(it)
                } ?: emptyList()
            })
            .subscribeOn(schedulerProvider.compute())
    }
}

/*
 * Loads regions in the app language: a Firebase token is fetched first, passed to the API request,
 * and the returned raw items are mapped one by one to RegionEntity.
 */
package com.dalverex.dayworkapp.data.region

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.work.RawToEntityRegionMapper
import app.account.usecase.LanguageProvider
import app.network.error.ApiException2
import app.region.RegionEntity
import io.reactivex.Single
import java.util.ArrayList

class RegionRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,
    private val rawToEntityRegionMapper: RawToEntityRegionMapper
) {

    /**
     * subscribeOn sits on the inner Single, so it moves only the API request onto the io
     * scheduler.
     */
    fun getRegions(): Single<List<RegionEntity>> = getUserFireBaseToken.execute(Placeholder())
        .flatMap { firebaseToken ->
            apiService.getRegions(languageProvider.getAppLanguage(), firebaseToken.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }
        .map { rawResponse ->
            val result = ArrayList<RegionEntity>()

            // Null data or null items counts as failure; error may also be null, giving an
            // exception with null message and code.
            if (rawResponse.data?.items == null) {
                throw ApiException2.UnhandledApiException(
                    rawResponse.error?.message,
                    rawResponse.error?.code
                )
            }

            // Smart cast from the check above; output keeps the response order.
            for (region in rawResponse.data.items) {
                val entityRegion = rawToEntityRegionMapper.apply(region)
                result.add(entityRegion)
            }

            return@map result
        }
}

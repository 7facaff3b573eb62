/*
 * Loads the user's companies by first getting a token from FirebaseTokenLoader, then passing it to
 * the API call, running that call's result through mapSingleNetworkErrors and converting each raw
 * item with RawToEntityCompanyMapper.
 */
package com.dalverex.dayworkapp.data.user_company

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.work.RawToEntityCompanyMapper
import com.dalverex.dayworkapp.domain.user_company.UserCompanyRepository
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.Single

class UserCompanyRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val apiService: ApiService,
    private val rawToEntityCompanyMapper: RawToEntityCompanyMapper) : UserCompanyRepository{
    /**
     * Each read of this property builds a new Single, so the token load and API call run again for
     * every subscription.
     */
    override val userCompany: Single<List<CompanyEntity>> get() {
        return getUserFireBaseToken
            .execute(Placeholder())
            .flatMap {
                apiService.getUserCompany(it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .flatMap { rawResponse ->
                        val rawData = rawResponse.data
                        val companies = ArrayList<CompanyEntity>()

                        // A response with null data or null items gives an empty list, not an
                        // error.
                        if (rawData?.items != null) {
                            for (item in rawData.items) {
                                // Order of the response items is kept.
                                companies.add(rawToEntityCompanyMapper.apply(item))
                            }
                        }

                        Single.just(companies);
                    }
                    .subscribeOn(schedulerProvider.io())
            }
    }

}

/*
 * Gives a stream of the user's companies, fetching from the repository only when the shared store
 * has no value yet.
 */
package com.dalverex.dayworkapp.domain.user_company

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.Flowable
import javax.inject.Inject

class CachedFetchUserCompanyUseCase @Inject constructor(
    private val userCompanyStore: UserCompanyStore,
    private val fetchUserCompanyUseCase: FetchUserCompanyUseCase
) : FlowableUseCase<Placeholder, List<CompanyEntity>>() {

    /**
     * If the store is empty, retrieve() is subscribed only after the fetch completes; a failed
     * fetch ends the stream with its error.
     */
    override fun buildUseCase(param: Placeholder): Flowable<List<CompanyEntity>> =
            if (userCompanyStore.value != null) userCompanyStore.retrieve()
            else fetchUserCompanyUseCase().andThen(userCompanyStore.retrieve())

}

/*
 * Loads the user's companies from the repository and saves them into the shared store, exposing
 * only completion or failure to the caller.
 */
package com.dalverex.dayworkapp.domain.user_company

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.Completable
import io.reactivex.functions.Function
import javax.inject.Inject

class FetchUserCompanyUseCase @Inject constructor(
    private val userCompanyRepository: UserCompanyRepository,
    private val userCompanyStore: UserCompanyStore
): CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable =
            userCompanyRepository.userCompany
                .doAfterSuccess { userCompanyStore.value = it }
                .flatMapCompletable(ListToCompleteMapper)

    /**
     * Discards the list and completes at once, so the Completable's result is just success or the
     * error.
     */
    private object ListToCompleteMapper : Function<List<CompanyEntity>, Completable> {
        override fun apply(companies: List<CompanyEntity>): Completable = Completable.complete()
    }

}

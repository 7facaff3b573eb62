/*
 * Supplies the user's bank list as a Flowable read from UserBankStore, running the bank fetch use
 * case first whenever the store's value is null.
 */
package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.bank.UserBankStore
import io.reactivex.Flowable

class CachedUserBankListUseCase @Inject constructor(
    private val userBankStore: UserBankStore,
    private val fetchUserBanksUseCase: FetchUserBanksUseCase
) : FlowableUseCase<Placeholder, List<UserBankEntity>>() {

    // Fetch the user's banks first when the store holds nothing yet.
    override fun buildUseCase(param: Placeholder): Flowable<List<UserBankEntity>> =
        if (userBankStore.value != null) {
            userBankStore.retrieve()
        } else {
            // The null check happens when the use case is built, not at subscription; retrieve
            // starts only after the fetch completes, and a fetch error ends the stream.
            fetchUserBanksUseCase().andThen(userBankStore.retrieve())
        }
}

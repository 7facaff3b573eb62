package com.dalverex.dayworkapp.domain.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Single

/**
 * Use Case to obtain a list of banks.
 *
 * Depending on Responsibilities:
 * - [BankAccountRepository.getBanks]
 */
class GetBanksUseCase @Inject constructor(
    private val bankAccountRepository: BankAccountRepository
) : SingleUseCase<Placeholder, List<BankEntity>>() {

    /**
     * Returns the repository list unchanged; the placeholder parameter carries no data.
     */
    override fun buildUseCase(param: Placeholder): Single<out List<BankEntity>> {
        return bankAccountRepository.getBanks()
    }

}

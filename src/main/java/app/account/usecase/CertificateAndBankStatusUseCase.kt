/*
 * Reduces the user's certificate list and bank list to one Int count, recomputed whenever either
 * list changes. combineLatest pairs the latest value of each upstream stream, and
 * NotApprovedCounter maps every pair to the total. The Placeholder parameter is not read.
 */
package app.account.usecase

import javax.inject.Inject
import app.certificate.ApprovedState
import app.certificate.UserCertificateEntity
import app.certificate.UserCertificateStoreUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables

class CertificateAndBankStatusUseCase @Inject constructor(
    private val retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val retrieveUserBanksUseCase: CachedUserBankListUseCase
) : FlowableUseCase<Placeholder, Int>() {
    /**
     * combineLatest emits nothing until both the certificate stream and the bank stream have
     * emitted at least once. After that, each new emission from either side is paired with the
     * other side's most recent list.
     */
    override fun buildUseCase(param: Placeholder): Flowable<out Int>{
        return Flowables
            .combineLatest(
                retrieveUserCertificateUseCase(),
                retrieveUserBanksUseCase()
            )
            .map(NotApprovedCounter)
    }

    /**
     * The total counts certificates in any state other than ApprovedState plus banks in any state other
     * than Pending. For example, 2 certificates of which 1 is ApprovedState, and 3 banks of which 2 are
     * Pending, gives 1 + 1 = 2.
     */
    private object NotApprovedCounter : Function<Pair<List<UserCertificateEntity>, List<UserBankEntity>>, Int> {
        override fun apply(it: Pair<List<UserCertificateEntity>, List<UserBankEntity>>): Int {
            val certificates = it.first
            val banks = it.second

            // Empty lists add 0, so two empty lists give a count of 0.
            return certificates
                .count { cert -> cert.certState != ApprovedState } +
                    banks.count { bank -> bank.userBankState != UserBankState.Pending }
        }
    }
}

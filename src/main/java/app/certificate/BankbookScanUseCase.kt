/*
 * Reads a bankbook image at the given path through the repository, then looks up the bank by the
 * name that was read and attaches the match through BankNameMapper.
 */
package app.certificate

import javax.inject.Inject
import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class BankbookScanUseCase @Inject constructor(private val certificateRepository: CertificateRepository) :
    SingleUseCase<String, BankbookScannedResult>() {
    override fun buildUseCase(path: String): Single<out BankbookScannedResult> =
            certificateRepository
                    .processBankbook(path)
                    .flatMap {
                        // A blank name, including one made only of spaces, skips the search, and
                        // the result is emitted with a null bank.
                        if (it.bankName.isBlank()){
                            Single.just(
                                    BankbookScannedResult(it, null)
                            )
                        } else certificateRepository.searchBankName(it.bankName)
                                .map(BankNameMapper(it))

                       }
}

/*
 * Joins processed bankbook data with the bank found by a name search, so an RxJava map step can
 * emit a BankbookScannedResultEntity.
 */
package app.certificate

import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import com.dalverex.dayworkapp.domain.bank.BankEntity

internal class BankNameMapper(private val scannedResult: ProcessedBankAccountInfo) :
    io.reactivex.functions.Function<BankEntity, BankbookScannedResult> {

    override fun apply(t: BankEntity): BankbookScannedResult {
        return BankbookScannedResult(scannedResult, t)
    }
}

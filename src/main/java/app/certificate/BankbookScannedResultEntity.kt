/*
 * Parcelable pairing of processed bank-account details with an optional matched bank entity.
 */
package app.certificate

import android.os.Parcelable
import com.dalverex.dayworkapp.domain.bank.BankEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankbookScannedResultEntity(val processedBankAccountInfoEntity: ProcessedBankAccountInfo, val bankEntity: BankEntity?) : Parcelable

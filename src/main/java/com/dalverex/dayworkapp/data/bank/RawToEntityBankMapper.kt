/*
 * Converts a raw bank item into a BankEntity, choosing the displayed bank name by the app
 * language.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.bank.BankEntity
import app.account.usecase.LanguageProvider
import io.reactivex.functions.Function

class RawToEntityBankMapper @Inject constructor(
    private val languageProvider: LanguageProvider
) : Function<BankItem, BankEntity> {
    override fun apply(input: BankItem): BankEntity {
        // A non-null name wins; otherwise a "th" app language picks nameTH and any other picks
        // nameEN, and a null result becomes an empty string.
        return BankEntity(
            input.bankID,
            input.name ?: (if (languageProvider.getAppLanguage() == "th") input.nameTH else input.nameEN) ?: "",
            input.picture
        )
    }
}

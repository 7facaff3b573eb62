/*
 * Checks a UserBankViewEntity form field by field: bank selection, account name, account number
 * and account photo. Each check runs whether or not earlier ones failed, so every failing field
 * gets its own error message and failed state in a copied entity. An Output is built only when all
 * four checks pass. The result is a Triple of the pass flag, the marked-up entity and the Output,
 * and null input gives (false, null, null).
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull4
import com.dalverex.dayworkapp.core.widget.StateImageView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.bank.BankMessages

/**
 * UserBankInputValidator 輸入驗證器
 * 進行表單驗證和輸出數據準備
 */
class UserBankInputValidator @Inject constructor(private val bankMessage: BankMessages) {

    /**
     * 驗證表單結果資料類
     * @property accountName 帳戶名
     * @property accountNumber 帳戶號碼
     * @property bankAccountImageUri 帳戶圖片 URI
     * @property bankID 銀行 ID
     */
    data class Output(
        val accountName: String,
        val accountNumber: String,
        val bankAccountImageUri: String,
        val bankID: Int
    )

    /**
     * 驗證用戶銀行輸入資料
     * 執行基本表單驗證與數據準備
     *
     * @param input 要驗證的用戶輸入
     * @return 驗證結果、更新後的 UserBankViewEntity 與輸出數據
     */
    fun validate(input: UserBankViewEntity?): Triple<Boolean, UserBankViewEntity?, Output?> {
        /**
         * With no entity there is nothing to mark, so both the entity and the output come back
         * null.
         */
        if (input == null) {
            return Triple(false, null, null)
        }

        var isValid = true
        /**
         * Starts as the input and is replaced by a copy on each failure, so errors from earlier
         * checks build up and are not lost.
         */
        var validatedState = input
        var outputData: Output? = null

        // 驗證銀行選擇
        if (input.bankID == -1 || input.bankViewEntity.text.isNullOrBlank()) {
            // Either a bankID of -1 or blank bank text fails this check; for example, bankID 3
            // with null text still fails.
            isValid = false
            // Copies from validatedState, not input, so that failures already recorded are kept.
            validatedState = validatedState.copy(
                bankViewEntity = validatedState.bankViewEntity.copy(
                    error = bankMessage.pleaseSelectBank(),
                    state = StateTextView.ValidationState.FailedState
                )
            )
        }

        // 驗證 accountName
        val accountName = input.accountNameViewEntity.text
        /**
         * isNullOrBlank treats whitespace as empty, so an account name of "  " fails.
         */
        if (accountName.isNullOrBlank()) {
            isValid = false
            validatedState = validatedState.copy(
                accountNameViewEntity = validatedState.accountNameViewEntity.copy(
                    error = bankMessage.pleaseFillAccountName(),
                    state = StateTextView.ValidationState.FailedState
                )
            )
        }

        // 驗證 accountNumber
        val accountNumber = input.accountNumberViewEntity.text
        if (accountNumber.isNullOrBlank()) {
            isValid = false
            validatedState = validatedState.copy(
                accountNumberViewEntity = validatedState.accountNumberViewEntity.copy(
                    error = bankMessage.pleaseFillAccountNumber(),
                    state = StateTextView.ValidationState.FailedState
                )
            )
        }

        // 驗證 bankAccImgUri
        val bankAccountImageUri = input.accountPhotoViewEntity.imageUrl
        if (bankAccountImageUri.isNullOrBlank()) {
            isValid = false
            // The photo slot uses errorMessage and ItemState.Error instead of the text fields'
            // error and FailedState.
            validatedState = validatedState.copy(
                accountPhotoViewEntity = validatedState.accountPhotoViewEntity.copy(
                    errorMessage = bankMessage.pleaseAttachAccountInfoPagePhoto(),
                    state = StateImageView.ItemState.Error
                )
            )
        }

        // 如果驗證通過，準備輸出資料
        if (isValid) {
            // At this point all three strings have passed the blank checks, so none of them is
            // null.
            outputData = callIfNotNull4(
                accountName, accountNumber, bankAccountImageUri, input.bankID
            ) { name, number, photo, bankID -> Output(name, number, photo, bankID) }
        }

        /**
         * Fields that pass are left as they were; this method does not clear an error they already
         * carry.
         */
        return Triple(isValid, validatedState, outputData)
    }
}

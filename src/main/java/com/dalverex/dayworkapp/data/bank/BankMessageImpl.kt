/*
 * Looks up user-facing bank, withdrawal and transaction texts in Android string resources through
 * the injected Context. Nothing is cached, so each call does a fresh getString lookup. Only
 * handleErrorMessage uses ErrorMessageProvider, turning a numeric error code into a text and
 * falling back to the caller's message.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import android.content.Context
import app.account.usecase.ErrorMessageProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.bank.BankMessages

/**
 * Methods marked override are the ones BankMessages declares. The others, such as the create, edit
 * and remove success or failure texts and the withdrawal texts, can only be reached through a
 * BankMessageImpl reference, not through the interface.
 */
class BankMessageImpl @Inject constructor(
    private val context: Context,
    private val generalMessage: ErrorMessageProvider
) : BankMessages {
    override fun pleaseSelectBank(): String =
        context.getString(R.string.label_bank_please_select_bank)

    override fun pleaseAttachAccountInfoPagePhoto(): String =
        context.getString(R.string.label_bank_please_attach_account_info_info)

    override fun pleaseFillAccountNumber(): String =
        context.getString(R.string.label_bank_please_fill_account_number)

    override fun pleaseFillAccountName(): String =
        context.getString(R.string.label_bank_please_fill_account_name)

    override fun getCreatingBankAccountMessage(): String =
        context.getString(R.string.label_bank_message_creating_bank_account)

    override fun getUpdatingBankAccountMessage(): String =
        context.getString(R.string.label_bank_message_updating_bank_account)

    override fun getRemovingBankAccountMessage(): String =
        context.getString(R.string.label_bank_message_removing_bank_account)

    override fun getRequiredMessageForCreatingAndEditingAccount(): String =
        context.getString(R.string.label_bank_message_require_all_information)

    fun getCreatingBankAccountSuccess(): String =
        context.getString(R.string.label_bank_message_creating_success)

    fun getCreatingBankAccountFailed(): String =
        context.getString(R.string.label_bank_message_creating_failed)

    fun getEditingBankAccountSuccess(): String =
        context.getString(R.string.label_string_editing_bank_account_success)

    fun getEditingBankAccountFailed(): String =
        context.getString(R.string.label_string_editing_bank_account_failed)

    fun getRemovingBankAccountSuccess(): String =
        context.getString(R.string.label_bank_message_remove_bank_account_success)

    fun getRemovingBankAccountFailed(): String =
        context.getString(R.string.label_bank_message_remove_bank_account_failed)

    override fun transactionSuccess(): String =
        context.getString(R.string.label_transaction_success)

    override fun transactionFailed(): String =
        context.getString(R.string.label_transaction_failed)

    override fun transactionBeingProcess(): String =
        context.getString(R.string.label_transaction_being_process)

    fun removeUserBankTitle(): String =
        context.getString(R.string.label_bank_message_remove_account_title)

    fun removeUserBankDescription(): String =
        context.getString(R.string.label_bank_message_you_want_to_remove_this_bank_account)

    fun getLoadingMessage(): String =
        context.getString(R.string.label_loading_bank_message)

    /**
     * The withdrawal texts below only return strings; any amount checks that decide when to show
     * them are done by callers.
     */
    fun currentAmountIsNotEnoughToWithdraw(): String =
        context.getString(R.string.label_your_points_is_not_enough_to_withdraw)

    fun getPleaseInputYourDesiredAmountToWithdraw(): String =
        context.getString(R.string.label_please_input_your_desired_amount_to_withdraw)

    fun pleaseInputAmountThatLargerThanZero(): String =
        context.getString(R.string.label_point_to_withdraw_must_larger_than_zero)

    fun getWithdrawFailedDueToMinimumAmount(): String =
        context.getString(R.string.label_minimum_request_withdraw)

    override fun bankStateNotValid(): String =
        context.getString(R.string.label_bank_state_not_valid)

    /**
     * Returns defaultMessage unchanged for any code other than 6001, 6002 and 6003. For example,
     * handleErrorMessage(500, "x") gives "x", while 6001 gives the provider's unexpected-error
     * text whatever defaultMessage holds.
     */
    fun handleErrorMessage(code: Int, defaultMessage: String): String {
        // Starts as the fallback because the when below has no else branch, so an unmatched code
        // leaves this value in place.
        var message = defaultMessage
        when (code) {
            6001, 6002 -> {
                message = generalMessage.getUnexpectedErrorMessage()
            }

            // Also ignores defaultMessage and returns a fixed resource text.
            6003 -> {
                message = context.getString(R.string.label_failed_to_remove_bank_info1)
            }
        }
        return message
    }
}

/*
 * Turns coin transaction states and server error codes into localized text, read from the app's
 * string resources through the injected Context. The plain getters return a String, while the
 * "Specified" getters return a CharSequence from getText, which keeps any styling markup in the
 * resource. handleErrorMessage picks its text by the codes in CoinsTransactionErrorCode and
 * otherwise hands back the caller's default.
 */
package com.dalverex.dayworkapp.data.point

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R

class PointTransactionMessageProviderImpl @Inject constructor (val mContext: Context)  {
    fun getRequestingWithdrawMessage(): String {
        return mContext.getString(R.string.label_request_withdraw)
    }

    fun getWithdrawRejectedMessage(): String {
        return mContext.getString(R.string.label_request_withdraw_rejected)
    }

    fun getDepositCompletedMessage(): String {
        return mContext.getString(R.string.label_deposit)
    }

    fun getWithdrawCompletedMessage(): String {
        return mContext.getString(R.string.label_withdraw)
    }

    fun getRequestWithdrawSpecifiedRejectedMessage(): CharSequence {
        return mContext.getText(R.string.label_specified_request_withdraw_was_rejected)
    }

    fun getDepositCompleteSpecifiedMessage(): CharSequence {
        return mContext.getText(R.string.label_specified_deposit_complete)
    }

    fun getWithdrawCompleteSpecifiedMessage(): CharSequence {
        return mContext.getText(R.string.label_specified_withdraw_complete)
    }

    fun getMoneySuffix(): String {
       return mContext.getString(R.string.label_coins)
    }

    /**
     * For example, code 5003 yields the not-enough-points label, while an unknown code such as 400
     * returns default unchanged, so default is what shows for any code not listed here.
     */
    fun handleErrorMessage(code : Int, default : String) : String {
        return when(code) {
            CoinsTransactionErrorCode.ALREADY_HAVE_REQUEST_WITHDRAW_TRANSACTION -> {
                mContext.getString(R.string.label_already_have_request_withdraw_transaction)
            }
            CoinsTransactionErrorCode.COINS_NOT_ENOUGH_TO_WITHDRAW -> {
                mContext.getString(R.string.label_your_points_is_not_enough_to_withdraw)
            }
            CoinsTransactionErrorCode.COINS_WITHDRAWAL_REQUEST_NOT_FOUND -> {
                mContext.getString(R.string.label_coins_withdrawal_requested_not_found)
            }
            else -> {
                default
            }
        }
    }

    /**
     * Gives the same string that handleErrorMessage returns for code 5001, without needing a code.
     */
    fun alreadyHaveRequestTransactionMessage(): String {
        return mContext.getString(R.string.label_already_have_request_withdraw_transaction)
    }

}

/*
 * Numeric server error codes for coin withdrawals, matched by the message provider and the error
 * mapper.
 */
package com.dalverex.dayworkapp.data.point

class CoinsTransactionErrorCode {
    companion object {
        const val ALREADY_HAVE_REQUEST_WITHDRAW_TRANSACTION = 5001
        const val COINS_NOT_ENOUGH_TO_WITHDRAW = 5003
        const val COINS_WITHDRAWAL_REQUEST_NOT_FOUND = 5005
    }
}

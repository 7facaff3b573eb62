/*
 * Withdrawal input pairing an integer amount with a user bank id.
 */
package com.dalverex.dayworkapp.domain.bank

data class InputWithDraw(val mAmount: Int, val mUserBankId: Int)

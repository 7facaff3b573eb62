/*
 * A user's bank account joined with its bank's name and logo, plus its approval state.
 */
package com.dalverex.dayworkapp.domain.bank

data class UserBankEntity(
    val userBankId: Int,
    val userBankAccountNumber: String,
    val userBankAccountHolderName: String,
    val userBookBankImageUrl: String,
    val bankId: Int,
    val bankName: String,
    val bankLogoImageUrl: String?,
    val userBankState: UserBankState
) {
    companion object {
        /**
         * Sentinel value with -1 ids, empty strings and Unregistered state.
         */
        fun empty(): UserBankEntity = UserBankEntity(
            -1, "", "", "", -1,
            "", "", UserBankState.Unregistered
        )
    }
}

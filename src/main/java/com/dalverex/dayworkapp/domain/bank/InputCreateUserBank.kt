/*
 * Input for registering a user bank account, including its image URI.
 */
package com.dalverex.dayworkapp.domain.bank

data class InputCreateUserBank(
    val bankAccountNumber: String,
    val bankAccountHolderName: String,
    val bankId: Int,
    val bookBankAccountImageUri: String
)

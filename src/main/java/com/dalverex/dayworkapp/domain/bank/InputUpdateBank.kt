/*
 * Input for updating an existing user bank, identified by userBankId.
 */
package com.dalverex.dayworkapp.domain.bank

data class InputUpdateBank(
    val userBankId: Int,
    val bankAccountNumber: String,
    val bankHolderName: String,
    val bankId: Int,
    val bankImageUri: String
)

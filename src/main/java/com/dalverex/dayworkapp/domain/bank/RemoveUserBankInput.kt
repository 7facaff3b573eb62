/*
 * Identifies the user bank account to remove by its id.
 */
package com.dalverex.dayworkapp.domain.bank

data class RemoveUserBankInput(val userBankId: Int) {
    override fun toString(): String = "Input(userBankId=$userBankId)"
}

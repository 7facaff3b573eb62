/*
 * Supplies user-facing strings for bank form validation, transaction state and create, update and
 * remove progress; each implementation decides where the text comes from.
 */
package com.dalverex.dayworkapp.domain.bank

interface BankMessages {
    fun pleaseFillAccountNumber(): String
    fun pleaseSelectBank(): String
    fun pleaseFillAccountName(): String
    fun pleaseAttachAccountInfoPagePhoto(): String
    fun bankStateNotValid(): String
    fun transactionBeingProcess(): String
    fun transactionFailed(): String
    fun transactionSuccess(): String

    fun getRequiredMessageForCreatingAndEditingAccount(): String
    fun getCreatingBankAccountMessage(): String
    fun getUpdatingBankAccountMessage(): String
    fun getRemovingBankAccountMessage(): String
}

package com.dalverex.dayworkapp.presentation.financial

import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * Clicks from the rows of the financial screen.
 */
interface FinancialItemListener : OnItemClickListener {
    /**
     * Opens the bank account with the given id; -1 opens the form for a new account.
     */
    fun openUserBank(userBankId: Int)
}

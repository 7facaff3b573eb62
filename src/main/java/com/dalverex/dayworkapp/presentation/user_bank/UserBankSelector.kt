/*
 * Returns the first bank; an empty list throws NoSuchElementException.
 */
package com.dalverex.dayworkapp.presentation.user_bank

import com.dalverex.dayworkapp.domain.bank.UserBankEntity

fun getFirstUserBank(userBanks: List<UserBankEntity>): UserBankEntity = userBanks.first()

package com.dalverex.dayworkapp.data.bank

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.bank.UserBankEntity

/**
 * Holds the user's bank list so observers can react to refreshes.
 */
class UserBankStore : ReactiveStore<List<UserBankEntity>>()

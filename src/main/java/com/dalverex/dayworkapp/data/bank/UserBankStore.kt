/*
 * Holds the user's bank list in one app-wide reactive store that dependency injection creates
 * once.
 */
package com.dalverex.dayworkapp.data.bank

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.bank.UserBankEntity

@Singleton
class UserBankStore @Inject constructor() : ReactiveStore<List<UserBankEntity>>()

/*
 * Single app-wide ReactiveStore of UserCoinsEntity values, shared by every class that injects it.
 */
package com.dalverex.dayworkapp.data.point

import javax.inject.Inject
import javax.inject.Singleton
import app.coins.UserCoinsEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class UserCoinsStore @Inject constructor() : ReactiveStore<UserCoinsEntity>()

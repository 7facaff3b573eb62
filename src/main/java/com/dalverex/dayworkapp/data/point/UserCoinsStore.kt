package com.dalverex.dayworkapp.data.point

import app.coins.UserCoinsEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive holder for the user's coins entity.
 */
class UserCoinsStore : ReactiveStore<UserCoinsEntity>()

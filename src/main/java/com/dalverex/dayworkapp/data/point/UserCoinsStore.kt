package com.dalverex.dayworkapp.data.point

import app.shared.core.domain.point.UserCoinsEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive holder for the user's coins entity.
 */
class UserCoinsStore : ReactiveStore<UserCoinsEntity>()

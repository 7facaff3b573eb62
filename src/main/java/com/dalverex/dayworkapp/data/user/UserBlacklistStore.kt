package com.dalverex.dayworkapp.data.user

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.user.BlacklistEntity

/**
 * Adds no members; all behaviour comes from ReactiveStore typed to BlacklistEntity.
 */
class UserBlacklistStore: ReactiveStore<BlacklistEntity>()

/*
 * ReactiveStore typed to BlacklistEntity; Singleton with an Inject constructor gives every
 * injection point in its component the same instance.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.user.BlacklistEntity

@Singleton
class UserBlacklistStore @Inject constructor(): ReactiveStore<BlacklistEntity>()

/*
 * ReactiveStore of Int values, provided as one shared instance per injection component.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class UserCharacterSelectedIDsStore @Inject constructor(): ReactiveStore<Int>()

/*
 * Application-wide singleton reactive store of sub-district lists, kept in an integer-keyed map
 * and shared through injection.
 */
package com.dalverex.dayworkapp.presentation.id_card

import javax.inject.Inject
import javax.inject.Singleton
import app.address.SubDistrictEntity
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class SubDistrictStore @Inject constructor() : ReactiveStore<IntKeyMap<List<SubDistrictEntity>>>()

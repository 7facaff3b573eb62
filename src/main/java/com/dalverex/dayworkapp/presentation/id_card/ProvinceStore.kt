/*
 * Application-wide singleton reactive store holding one shared list of province entities.
 */
package com.dalverex.dayworkapp.presentation.id_card

import javax.inject.Inject
import javax.inject.Singleton
import app.address.ProvinceEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ProvinceStore @Inject constructor() : ReactiveStore<List<ProvinceEntity>>()

package com.dalverex.dayworkapp.presentation.id_card

import app.address.ProvinceEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * This holds the full province list as a single reactive value.
 */
class ProvinceStore : ReactiveStore<List<ProvinceEntity>>()

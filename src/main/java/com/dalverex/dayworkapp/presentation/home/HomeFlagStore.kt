package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds a single Boolean flag for home.
 */
class HomeFlagStore @Inject constructor() : ReactiveStore<Boolean>()

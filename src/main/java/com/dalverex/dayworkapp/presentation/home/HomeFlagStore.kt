package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds a single Boolean flag for home.
 */
class HomeFlagStore : ReactiveStore<Boolean>()

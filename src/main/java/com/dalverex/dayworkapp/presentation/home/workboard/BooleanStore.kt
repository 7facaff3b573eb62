package com.dalverex.dayworkapp.presentation.home.workboard

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive holder for a single Boolean value.
 */
class BooleanStore : ReactiveStore<Boolean>()

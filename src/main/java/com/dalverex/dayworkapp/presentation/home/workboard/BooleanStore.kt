/*
 * Provides one injectable ReactiveStore of Boolean values, scoped as a singleton.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class BooleanStore @Inject constructor() : ReactiveStore<Boolean>()

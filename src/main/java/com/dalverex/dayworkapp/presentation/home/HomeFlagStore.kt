/*
 * Singleton-scoped reactive store holding a single Boolean flag for the home screen.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class HomeFlagStore @Inject constructor() : ReactiveStore<Boolean>()

/*
 * Singleton-scoped reactive store holding one String for the home screen.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class HomeTextStore @Inject constructor() : ReactiveStore<String>()

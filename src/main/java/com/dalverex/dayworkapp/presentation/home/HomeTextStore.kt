package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest String value for home.
 */
class HomeTextStore @Inject constructor() : ReactiveStore<String>()

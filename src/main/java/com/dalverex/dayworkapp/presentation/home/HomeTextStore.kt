package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest String value for home.
 */
class HomeTextStore : ReactiveStore<String>()

/*
 * Singleton-scoped store holding the home list as a list of LayoutProvider entries.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class HomeListStore @Inject constructor() : ReactiveStore<List<LayoutProvider>>()

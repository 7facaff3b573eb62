package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.data.ReactiveStore

class HomeListStore @Inject constructor() : ReactiveStore<List<LayoutProvider>>()

package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.data.ReactiveStore

class HomeListStore : ReactiveStore<List<LayoutProvider>>()

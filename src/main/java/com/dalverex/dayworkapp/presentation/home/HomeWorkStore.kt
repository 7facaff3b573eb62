package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

class HomeWorkStore @Inject constructor() : ReactiveStore<List<WorkDetailListItem>>()

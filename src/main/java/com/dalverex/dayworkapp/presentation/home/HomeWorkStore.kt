package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

class HomeWorkStore : ReactiveStore<List<WorkDetailListItem>>()

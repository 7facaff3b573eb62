package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

class WorkDetailListStore : ReactiveStore<List<WorkDetailListItem>>()

/*
 * Injectable holder of a list of selectable province items, with its reactive behaviour inherited
 * from ReactiveStore.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceItem

class SelectProvinceStore @Inject constructor(): ReactiveStore<List<SelectProvinceItem>>()

/*
 * An injectable reactive holder for the current district rows: the fragment writes loaded lists
 * into it and reads them back as a stream for searching.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict

import javax.inject.Inject
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item.SelectDistrictViewEntity

class SelectDistrictStore @Inject constructor() : ReactiveStore<List<SelectDistrictViewEntity>>()

/*
 * Display model for one selectable province, carrying its id and name and naming the row layout
 * used to render it.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity

class SelectProvinceItem(
  val id: Int,
  val provinceName: String
) : RecycleItemViewEntity {

  override val layoutId: Int get() = R.layout.layout_select_province_item
}

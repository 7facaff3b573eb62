/*
 * Stateless singleton list entry that only supplies the empty-province row layout.
 */
package com.dalverex.dayworkapp.presentation.resume.province.empty

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity

object EmptyProvinceItem : RecycleItemViewEntity {

  override val layoutId: Int get() = R.layout.layout_province_empty_item
}

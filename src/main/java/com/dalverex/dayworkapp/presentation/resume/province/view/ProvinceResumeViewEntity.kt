/*
 * Display model for one province card. districts is mutable because the card removes districts
 * from it in place, and layoutId names the card layout.
 */
package com.dalverex.dayworkapp.presentation.resume.province.view

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeViewEntity

data class ProvinceResumeViewEntity(
  val provinceId: Int,
  val provinceName: String,
  val districts: MutableList<DistrictResumeViewEntity>
) : RecycleItemViewEntity {
  override val layoutId: Int get() = R.layout.layout_province_resume_view

}

/*
 * Binds a province entity to the ProvinceResumeView that is its item view, and lets that view read
 * the holder's adapter position.
 */
package com.dalverex.dayworkapp.presentation.resume.province.view

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class ProvinceResumeViewHolder constructor(
  view: View
) : BaseViewHolder<ProvinceResumeViewEntity>(view) {

  private val resumeView: ProvinceResumeView by lazy {
    itemView as ProvinceResumeView
  }

  private lateinit var currentItem: ProvinceResumeViewEntity

  init {
    // Evaluated on each remove tap, so the view always reads the holder's current position.
    resumeView.getItsAdapterPositionOnParent = { adapterPosition }
  }

  override fun bind(item: ProvinceResumeViewEntity) {
    currentItem = item
    resumeView.setData(currentItem)
  }
}

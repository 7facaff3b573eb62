/*
 * Holds the empty-province row and forwards taps on its select button to the listener; it displays
 * no item data.
 */
package com.dalverex.dayworkapp.presentation.resume.province.empty

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_province_empty_item.*

class EmptyProvinceViewHolder constructor(
  view: View,
  listener: EmptyProvinceAdapter.EmptyProvinceListener?
) : BaseViewHolder<EmptyProvinceItem>(view), LayoutContainer {

  override val containerView: View
    get() = itemView

  init {
    btnSelectProvince.setOnClickListener {
      listener?.onSelectClicked()
    }
  }

  // Nothing to bind: the singleton item carries no data, so the row stays as inflated.
  override fun bind(item: EmptyProvinceItem) {
  }
}

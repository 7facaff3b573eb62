/*
 * Shows a province name and reports a tap on the whole row together with the item last bound to
 * it.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select.item

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_select_province_item.*

class SelectProvinceViewHolder constructor(
  view: View,
  listener: SelectProvinceAdapter.SelectProvinceListener?
) : BaseViewHolder<SelectProvinceItem>(view), LayoutContainer {

  // Set in bind; a tap before the first bind would throw, because the click handler reads it.
  private lateinit var currentItem: SelectProvinceItem

  override val containerView: View
    get() = itemView

  init {
    itemView.setOnClickListener {
      listener?.onProvinceSelected(currentItem)
    }
  }

  override fun bind(item: SelectProvinceItem) {
    // Stored so the click listener, set once in init, reports the current item after the holder is
    // reused for another row.
    currentItem = item

    tvProvinceName.text = item.provinceName
  }
}

/*
 * Renders selectable province rows: it inflates each row itself and gives the listener to the view
 * holder, which reports the tapped item through onProvinceSelected.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class SelectProvinceAdapter constructor(
) : BaseAdapter<SelectProvinceItem, SelectProvinceViewHolder, SelectProvinceAdapter.SelectProvinceListener>(
  R.layout.layout_select_province_item
) {

  interface SelectProvinceListener : OnItemClickListener {
    /**
     * Receives the item bound to the tapped row rather than its position, so callers need not look
     * it up in the list.
     */
    fun onProvinceSelected(item: SelectProvinceItem)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    listener: SelectProvinceListener
  ): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.layout_select_province_item, parent, false)
    return SelectProvinceViewHolder(view, listener)
  }
}

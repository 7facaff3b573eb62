/*
 * Renders a single placeholder row for the province list and turns a tap on its select button into
 * an onSelectClicked call. The adapter inflates the row layout itself and hands the listener to
 * the view holder, which wires the click.
 */
package com.dalverex.dayworkapp.presentation.resume.province.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class EmptyProvinceAdapter constructor(
) : BaseAdapter<EmptyProvinceItem, EmptyProvinceViewHolder, EmptyProvinceAdapter.EmptyProvinceListener>(
  R.layout.layout_province_empty_item
) {

  interface EmptyProvinceListener : OnItemClickListener {
    fun onSelectClicked()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    listener: EmptyProvinceListener
  ): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.layout_province_empty_item, parent, false)
    return EmptyProvinceViewHolder(view, listener)
  }
}

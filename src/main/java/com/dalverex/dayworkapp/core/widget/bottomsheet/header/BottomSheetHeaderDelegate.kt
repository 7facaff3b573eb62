/*
 * Adapter delegate for the bottom sheet's header row: it inflates the header layout, the same one
 * passed to the base constructor, into a view holder whose bind changes nothing, so the row shows
 * the layout as inflated.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class BottomSheetHeaderDelegate : BaseAdapter<BottomSheetHeaderItem, BottomSheetHeaderViewHolder, OnItemClickListener>(R.layout.layout_bottom_sheet_header) {

    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_bottom_sheet_header, parent, false)
        return BottomSheetHeaderViewHolder(view)
    }
}

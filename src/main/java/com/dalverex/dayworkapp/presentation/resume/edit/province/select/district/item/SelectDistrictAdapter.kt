/*
 * Builds the view holders for the district selection list. It inflates the district item layout,
 * pads it in code by 16dp horizontally and 8dp vertically, and wraps it in a
 * SelectDistrictViewHolder that gets the adapter's click listener. The same layout id is passed to
 * BaseAdapter as the viewType.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class SelectDistrictAdapter :
    BaseAdapter<SelectDistrictViewEntity, SelectDistrictViewHolder, OnItemClickListener>(
        viewType = R.layout.layout_select_district_item
    ) {


    override fun createViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val paddingVertical = getDpPixelSize(parent.context, DpValue.Dp8)
        val paddingHorizontal = getDpPixelSize(parent.context, DpValue.Dp16)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_select_district_item, parent, false).apply {
                // setPadding replaces any padding declared on the layout's root, so the row's
                // spacing is set here, not in the XML.
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
        return SelectDistrictViewHolder(
            view,
            listener
        )
    }
}

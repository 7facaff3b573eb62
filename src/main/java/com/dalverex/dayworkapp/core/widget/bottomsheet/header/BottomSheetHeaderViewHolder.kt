/*
 * View holder for the header row; bind leaves the view unchanged, since the header item has no
 * data to show.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.header

import android.view.View

import com.dalverex.dayworkapp.core.base.BaseViewHolder

class BottomSheetHeaderViewHolder(view: View) : BaseViewHolder<BottomSheetHeaderItem>(view) {

    override fun bind(item: BottomSheetHeaderItem) {
    }
}

package com.dalverex.dayworkapp.presentation.home.summary

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class PartTimeHeaderViewHolder(view: View):
    BaseViewHolder<PartTimeHeaderViewEntity>(view) {
    /**
     * Binding needs nothing from the item, so the view is reused unchanged.
     */
    override fun bind(item: PartTimeHeaderViewEntity) {
        // Nothing to bind: the header carries no per-item data.
    }
}

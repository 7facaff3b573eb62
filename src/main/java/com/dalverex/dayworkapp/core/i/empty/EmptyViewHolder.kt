/*
 * Binds an EmptyViewEntity into the row's tvMessage text and background.
 */
package com.dalverex.dayworkapp.core.i.empty

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_empty.*

class EmptyViewHolder(view: View) :
    BaseViewHolder<EmptyViewEntity>(itemView = view), LayoutContainer {
    override val containerView: View
        get() = itemView

    override fun bind(item: EmptyViewEntity) {
        tvMessage?.text = item.messageToShow
        // A null color leaves the current background as is, including one kept from a previous
        // bind of this holder.
        item.backgroundColor?.let { itemView.setBackgroundColor(it) }
    }
}

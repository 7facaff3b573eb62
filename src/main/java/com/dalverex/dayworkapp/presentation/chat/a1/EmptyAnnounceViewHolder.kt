/*
 * Holder for the empty-announce placeholder; its inflated layout is static, so bind sets nothing.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class EmptyAnnounceViewHolder(item: View) : BaseViewHolder<EmptyAnnounceItem>(item), LayoutContainer {

    override val containerView: View
        get() = itemView

    override fun bind(item: EmptyAnnounceItem) { }
}

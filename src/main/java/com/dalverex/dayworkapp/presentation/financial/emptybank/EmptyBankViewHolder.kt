/*
 * Row shown when the user has no bank account. A tap on the card calls openUserBank with -1. If
 * the listener is null, the tap does nothing. The click is set once in init, so bind has nothing
 * to update.
 */
package com.dalverex.dayworkapp.presentation.financial.emptybank

import android.view.View

import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_empty_user_bank_view.*

class EmptyBankViewHolder(view: View, listener: EmptyBankDelegate.EmptyBankListener?) : BaseViewHolder<EmptyBankLayout>(view), LayoutContainer {

    override val containerView: View
        get() = itemView

    init {
        cv.setOnClickListener {
            listener?.openUserBank(-1)
        }
    }

    override fun bind(item: EmptyBankLayout) {

    }
}

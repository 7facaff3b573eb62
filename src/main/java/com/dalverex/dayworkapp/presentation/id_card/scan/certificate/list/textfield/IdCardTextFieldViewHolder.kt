/*
 * Shows one IDCardTextFieldViewEntity in a StateTextView that must be the row's root view. The
 * click listener is attached once, at construction. Each tap forwards the StateTextView's item
 * together with the holder's adapterPosition read at tap time, not at bind time.
 */
package com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.widget.StateTextView
import app.network.error.ApiException2
import kotlinx.android.extensions.LayoutContainer

class IdCardTextFieldViewHolder(
    view: View,
    private val listener: IdCardTextFieldAdapter.ItemClickListener?
) :
    BaseViewHolder<IDCardTextFieldViewEntity>(view),
    LayoutContainer {

    override val containerView: View? = itemView

    // throws an exception if root view is not StateTextView
    private val textView: StateTextView by lazy {
        itemView as? StateTextView ?: throw ApiException2.UnexpectedException(
            "itemView is null or not a subtype of StateTextView at:" + this::class.java.simpleName
        )
    }

    /**
     * Reading textView here forces the lazy cast, so a wrong root view fails while the holder is
     * being created rather than on the first bind.
     */
    init {
        textView.setListener(object : StateTextView.ItemClickListener {
            override fun onItemClick(item: StateTextView.StateTextItem) {
                // With a null listener, taps are silently dropped.
                listener?.onItemClick(item, adapterPosition)
            }
        })
    }

    override fun bind(item: IDCardTextFieldViewEntity) {
        // Binding only swaps the item; the listener set in init stays attached across rebinds.
        textView.item = item
    }

}

/*
 * Builds list rows for ID-card text fields. Each row is a StateTextView created in code rather
 * than inflated from a layout, and it is wrapped in an IdCardTextFieldViewHolder together with the
 * adapter's click listener. Every created StateTextView receives the one CompositeDisposable given
 * to the adapter, so all rows share it with the adapter's owner.
 */
package com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.widget.StateTextView
import io.reactivex.disposables.CompositeDisposable

/**
 * The 111 passed to BaseAdapter matches the layoutId that IDCardTextFieldViewEntity reports.
 */
class IdCardTextFieldAdapter(
    private val compositeDisposable: CompositeDisposable
) : BaseAdapter<IDCardTextFieldViewEntity, IdCardTextFieldViewHolder, IdCardTextFieldAdapter.ItemClickListener>(
    111
) {

    interface ItemClickListener : OnItemClickListener {
        /**
         * Gets the tapped item plus its adapter position, which the view holder adds to
         * StateTextView's item-only callback.
         */
        fun onItemClick(item: StateTextView.StateTextItem, position: Int)
    }

    override fun createViewHolder(parent: ViewGroup, listener: ItemClickListener): RecyclerView.ViewHolder {
        return IdCardTextFieldViewHolder(
            StateTextView(
                context = parent.context,
                compositeDisposable = compositeDisposable
            ).apply {
                // Full width and content height, so each field spans the list and grows with its
                // content.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The 16dp value is converted to pixels for this context and used as left and
                // right padding only. Top and bottom padding stay 0.
                parent.context.getDpPixelSize(DpValue.Dp16).let {
                    setPadding(it, 0, it, 0)
                }
            },
            listener
        )
    }

}

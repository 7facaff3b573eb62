/*
 * Binds a WorkExpItem's entity to its WorkExpView and forwards taps on the remove icon to the
 * listener.
 */
package com.dalverex.dayworkapp.presentation.resume.workexp.adapter

import android.view.View
import android.widget.ImageView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.resume.custom.WorkExpView
import com.dalverex.dayworkapp.presentation.resume.workexp.adapter.WorkExpAdapterDelegate.WorkExpRemoveListener
import kotlinx.android.extensions.LayoutContainer

/**
 * [ViewHolder] for displaying work experiences.
 * @property listener the callback to remove the work exp.
 */
class WorkExpViewHolder(
    view: View,
    private val listener: WorkExpRemoveListener?
) : BaseViewHolder<WorkExpItem>(view), LayoutContainer {

    /**
     * Returning itemView makes LayoutContainer view lookups search within this row.
     */
    override val containerView: View?
        get() = itemView

    /**
     * The click listener is set once per holder. It reads adapterPosition when tapped, so it
     * tracks the row's current place.
     */
    init {
        itemView.findViewById<ImageView>(R.id.imvRemoveWorkExp).run {
            setOnClickListener { listener?.onRemoveWorkExp(adapterPosition) }
        }
    }

    /**
     * Because of the as? cast, an item view that is not a WorkExpView is left unbound instead of
     * throwing.
     */
    override fun bindItem(item: WorkExpItem) {
        (itemView as? WorkExpView)?.setData(item.workExpEntity)
    }
}

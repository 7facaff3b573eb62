/*
 * Binds a full-time view entity to the FullTimeView that is the holder's item view. The init block
 * installs a ListenerAdapter that forwards the view's branch-info and action clicks to the
 * delegate listener, and drops them when that listener is null.
 */
package com.dalverex.dayworkapp.presentation.home.fulltime

import android.view.View
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class FullTimeViewHolder(
    view: View,
    listener: FullTimeDelegate.Listener?
) : BaseViewHolder<FullTimeView.ViewEntity>(view), LayoutContainer {
    /**
     * The cast throws ClassCastException unless the item view is a FullTimeView, which is what
     * FullTimeDelegate supplies.
     */
    private val fullTimeView by lazy { itemView as FullTimeView }

    init {
        fullTimeView.listener = ListenerAdapter(listener)
    }

    override fun bind(item: FullTimeView.ViewEntity) {
        fullTimeView.item = item
    }

    override val containerView: View?
        get() = itemView

    private class ListenerAdapter(private val listener: FullTimeDelegate.Listener?) : FullTimeView.Listener {
        override fun onBranchInfoClick(location: LocationEntity) {
            listener?.onBranchInfoClick(location)
        }

        override fun onActionClick(viewEntity: FullTimeView.ViewEntity) {
            listener?.onActionClick(viewEntity)
        }
    }
}

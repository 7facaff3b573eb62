/*
 * Starts the shimmer animation on the loading layout's sfLayout each time the row is bound; the
 * item carries no data.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.loading

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_job_bottom_loading.*

class LoadingViewHolder(view: View) : BaseViewHolder<LoadingItem>(view), LayoutContainer {
    override val containerView: View? get() = itemView

    override fun bind(item: LoadingItem) {
        sfLayout.startShimmer()
    }
}

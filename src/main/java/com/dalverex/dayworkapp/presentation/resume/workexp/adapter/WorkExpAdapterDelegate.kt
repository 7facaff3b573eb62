/*
 * Creates view holders for work-experience rows in a BaseAdapter. The view type is
 * layout_work_exp_view, the same id WorkExpItem reports as its layoutId. The row view is a
 * WorkExpView built in code, sharing the adapter's CompositeDisposable. It is padded, sized, and
 * wrapped in a WorkExpViewHolder that forwards remove clicks to the listener.
 */
package com.dalverex.dayworkapp.presentation.resume.workexp.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.resume.custom.WorkExpView
import io.reactivex.disposables.CompositeDisposable

/**
 * [BaseAdapter] for handling work exp view.
 */
class WorkExpAdapterDelegate (
    private val compositeDisposable: CompositeDisposable
) : BaseAdapter<WorkExpItem, WorkExpViewHolder, WorkExpAdapterDelegate.WorkExpRemoveListener>(
    viewType = R.layout.layout_work_exp_view
) {
    /**
     * Padding is 8dp top and bottom and 16dp left and right.
     */
    override fun createViewHolder(parent: ViewGroup, listener: WorkExpRemoveListener): RecyclerView.ViewHolder {
        return WorkExpView(parent.context, compositeDisposable)
            .apply {
                context.run {
                    val paddingVertical = getDpPixelSize(DpValue.Dp8)
                    val paddingHorizontal = getDpPixelSize(DpValue.Dp16)
                    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                }
                // The view is built in code rather than inflated into the parent, so it is given
                // RecyclerView.LayoutParams here: full row width and height wrapped to its
                // content.
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            .run {
                WorkExpViewHolder(this, listener)
            }
    }

    /**
     * Work exp listener for handling interaction with work exp view.
     */
    interface WorkExpRemoveListener: OnItemClickListener {
        /**
         * Receives the holder's adapterPosition at the moment of the click.
         */
        fun onRemoveWorkExp(position: Int)
    }
}

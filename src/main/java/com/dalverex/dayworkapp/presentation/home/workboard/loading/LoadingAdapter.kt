/*
 * Creates the bottom loading row by inflating the loading layout into a LoadingViewHolder, which
 * starts its shimmer.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The 7 passed to BaseAdapter equals LoadingItem.layoutId, which pairs this adapter with that
 * item.
 */
class LoadingAdapter : BaseAdapter<LoadingItem, LoadingViewHolder, OnItemClickListener>(7) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_job_bottom_loading, parent, false)
        return LoadingViewHolder(view)
    }

}

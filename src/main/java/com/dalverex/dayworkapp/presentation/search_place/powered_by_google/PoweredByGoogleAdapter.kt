/*
 * Adapter for the static attribution row: it inflates the powered-by-Google layout and builds a
 * holder without the listener, so the row has no tap handling.
 */
package com.dalverex.dayworkapp.presentation.search_place.powered_by_google

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The layout given to BaseAdapter matches the one inflated below and PoweredByGoogleItem.layoutId.
 */
class PoweredByGoogleAdapter() :
    BaseAdapter<PoweredByGoogleItem, PoweredByGoogleViewHolder, OnItemClickListener>(R.layout.layout_powered_by_google) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val poweredByGoogleView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_powered_by_google,
            parent,
            false
        )
        return PoweredByGoogleViewHolder(poweredByGoogleView)
    }
}

/*
 * Supplies the financial list's description row: it inflates the description layout and wraps it
 * in a view holder. The click listener it receives is not passed on, so the row reacts to taps
 * only through the links inside its text.
 */
package com.dalverex.dayworkapp.presentation.financial.description

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class DescriptionDelegate : BaseAdapter<DescriptionLayout, DescriptionViewHolder, OnItemClickListener>(R.layout.layout_financial_description) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The parent is passed only so its layout params apply. Passing false for attachToRoot
        // leaves attaching the view to the RecyclerView.
        val view = layoutInflater.inflate(R.layout.layout_financial_description, parent, false)
        return DescriptionViewHolder(view)
    }
}

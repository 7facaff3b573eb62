/*
 * Adapter delegate for the full-time header row: it inflates layout_fulltime_header and wraps the
 * view in a FullTimeHeaderViewHolder, which takes no listener.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class FullTimeHeaderDelegate :
	BaseAdapter<FullTimeHeaderViewEntity, FullTimeHeaderViewHolder, OnItemClickListener>(R.layout.layout_fulltime_header) {

	override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView attaches item views itself, and parent is
		// still passed so the layout's params resolve.
		val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_fulltime_header, parent, false)
		return FullTimeHeaderViewHolder(view)
	}
}

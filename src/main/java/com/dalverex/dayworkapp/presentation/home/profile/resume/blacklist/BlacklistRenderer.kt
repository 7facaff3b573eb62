/*
 * Builds blacklist row view holders: the same layout id is given to BaseAdapter and inflated here,
 * and each inflated view is wrapped in a BlacklistViewHolder for binding.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class BlacklistRenderer : BaseAdapter<BlacklistItem, BlacklistViewHolder, OnItemClickListener>(R.layout.user_blacklist_layout) {
    
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so that RecyclerView can attach the row itself.
        val view = layoutInflater.inflate(R.layout.user_blacklist_layout, parent, false)
        return BlacklistViewHolder(view)
    }
}

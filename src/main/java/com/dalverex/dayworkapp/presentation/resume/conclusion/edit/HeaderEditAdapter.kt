/*
 * Creates the header view for the edit summary list by inflating the header layout and wrapping it
 * in HeaderEditViewHolder.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class HeaderEditAdapter :
    BaseAdapter<CHeaderEditViewEntity, HeaderEditViewHolder, OnItemClickListener>(
        viewType = R.layout.layout_resume_c_header_edit
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot set to false, so RecyclerView adds it itself. The
        // parent still supplies the layout params.
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_resume_c_header_edit,
                parent,
                false
            ).let {
                HeaderEditViewHolder(it)
            }
    }

}

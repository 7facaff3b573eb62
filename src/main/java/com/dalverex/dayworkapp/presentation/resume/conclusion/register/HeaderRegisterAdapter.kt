/*
 * Creates the registration summary header by inflating the header layout without attaching it to
 * the parent, then wrapping it in HeaderRegisterViewHolder.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * viewType is the same layout id that is inflated below and that CHeaderRegisterViewEntity reports
 * as layoutId.
 */
class HeaderRegisterAdapter :
    BaseAdapter<CHeaderRegisterViewEntity, HeaderRegisterViewHolder, OnItemClickListener>(
        viewType = R.layout.layout_resume_c_header_register
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_resume_c_header_register,
                parent,
                false
            ).let {
                HeaderRegisterViewHolder(it)
            }
    }

}

/*
 * Builds resume-progress rows. createViewHolder inflates the item layout and gives the holder the
 * adapter's listener, whose type adds edit-later and preview callbacks to OnItemClickListener.
 */
package com.dalverex.dayworkapp.presentation.home.resumeprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ResumeProgressAdapter : BaseAdapter<
        ResumeProgressViewEntity,
        ResumeProgressViewHolder,
        ResumeProgressAdapter.ResumeProgressListener
        >(R.layout.layout_profile_resume_progress_item) {

    override fun createViewHolder(
        parent: ViewGroup,
        listener: ResumeProgressListener
    ): RecyclerView.ViewHolder {
        // Passing false leaves the inflated row unattached, so the RecyclerView can attach it
        // itself.
        return ResumeProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_profile_resume_progress_item,
                parent,
                false
            ),
            listener
        )
    }

    interface ResumeProgressListener: OnItemClickListener {
        fun onEditLaterClicked()
        fun onPreviewClicked()
    }

}

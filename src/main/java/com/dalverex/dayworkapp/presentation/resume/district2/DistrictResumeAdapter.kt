/*
 * Inflates the district row layout and passes each new view, with the listener, to
 * DistrictResumeViewHolder. Rows span the list width, wrap their height and get an 8dp bottom
 * margin. The nested listener adds a remove callback to the item click callback.
 */
package com.dalverex.dayworkapp.presentation.resume.district2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class DistrictResumeAdapter :
    BaseAdapter<DistrictResumeViewEntity, DistrictResumeViewHolder, DistrictResumeAdapter.DistrictResumeListener>(
        R.layout.layout_resume_district_resume_item
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: DistrictResumeListener
    ): RecyclerView.ViewHolder {
        // The dp value is turned into pixels for this screen's density once per created holder.
        val margin = parent.context.getDpPixelSize(DpValue.Dp8)
        return DistrictResumeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_resume_district_resume_item, parent, false)
                .apply {
                    // Replacing the params that inflate took from the parent means only this
                    // bottom margin separates rows.
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, margin)
                    }
                }, listener
        )
    }

    interface DistrictResumeListener : OnItemClickListener {
        /**
         * Receives the holder's adapter position as read at tap time.
         */
        fun onRemoveClick(position: Int)
    }
}

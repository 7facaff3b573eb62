/*
 * Renders education levels in the selection dialog. It inflates the single-row layout and hands
 * each view, with the Listener, to an EducationSelectionViewHolder, which reports the tapped
 * level.
 */
package com.dalverex.dayworkapp.presentation.resume.education.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class EducationSelectionAdapter :
    BaseAdapter<EducationLevelViewEntity, EducationSelectionViewHolder, EducationSelectionAdapter.Listener>(
        R.layout.layout_resume_education_selection_item
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: Listener
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView adds the view itself; the layout's root
        // has to be a TextView, because the holder casts it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_resume_education_selection_item, parent, false)
        return EducationSelectionViewHolder(view = view, listener = listener)
    }

    interface Listener : OnItemClickListener {
        fun onEducationLevelSelected(selectedEducationLevel: EducationLevelViewEntity)
    }
}

/*
 * Supplies the renderer that the selection dialog adds to its ItemAdapter, creating one view
 * holder per language row and handing it the selection listener.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.language.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ResumeLanguageSelectionAdapter : BaseAdapter<LanguageItemForSelectionViewEntity,
        ResumeLanguageSelectionViewHolder,
        ResumeLanguageSelectionAdapter.SelectionListener>(R.layout.layout_resume_language_selection_item) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: SelectionListener
    ): RecyclerView.ViewHolder {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_resume_language_selection_item, parent, false)
        return ResumeLanguageSelectionViewHolder(view, listener)
    }

    /**
     * Implementers also inherit onItemClick from OnItemClickListener and must define it.
     */
    interface SelectionListener : OnItemClickListener {
        fun onLanguageSelected(item: LanguageItemForSelectionViewEntity)
    }
}

/*
 * Shows one education level as text and reports it to the Listener when tapped. The item view
 * itself must be a TextView, and because init touches textView, a view of the wrong type fails
 * when the holder is constructed.
 */
package com.dalverex.dayworkapp.presentation.resume.education.selection

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class EducationSelectionViewHolder(
    view: View,
    listener: EducationSelectionAdapter.Listener?
) : BaseViewHolder<EducationLevelViewEntity>(view) {
    private val textViewLazy = lazy { view as TextView }
    private val textView
        get() = textViewLazy.value
    private lateinit var currentItem: EducationLevelViewEntity

    override fun bind(item: EducationLevelViewEntity) {
        currentItem = item
        textView.text = item.educationLevelName
    }

    init {
        textView.setOnClickListener {
            listener?.onEducationLevelSelected(currentItem)
        }
    }
}

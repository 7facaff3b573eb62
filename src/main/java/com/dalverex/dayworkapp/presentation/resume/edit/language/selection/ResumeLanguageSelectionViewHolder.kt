/*
 * Shows one language name in a row and reports that row's item to the selection listener on tap.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.language.selection

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class ResumeLanguageSelectionViewHolder(view: View, listener: ResumeLanguageSelectionAdapter.SelectionListener?) :
    BaseViewHolder<LanguageItemForSelectionViewEntity>(view) {

    /**
     * Casts the whole item view, so the root of the item layout must be a TextView.
     */
    private val textView: TextView by lazy { view as TextView }

    private lateinit var currentItem: LanguageItemForSelectionViewEntity

    init {
        textView.setOnClickListener {
            listener?.onLanguageSelected(currentItem)
        }
    }

    /**
     * Each bind replaces currentItem, so a recycled holder reports the row it now shows.
     */
    override fun bind(item: LanguageItemForSelectionViewEntity) {
        currentItem = item
        textView.text = item.languageName
    }

}

/*
 * Creates rows for the resume's language list. Each row is inflated from the language item layout
 * and padded. It is then wrapped in a LanguageItemViewHolder, which reports taps on the remove
 * icon through RemoveListener.
 */
package com.dalverex.dayworkapp.presentation.resume.section.language.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class LanguageItemAdapter : BaseAdapter<LanguageItemViewEntity, LanguageItemViewHolder, LanguageItemAdapter.RemoveListener>(
    R.layout.layout_language_item
) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: RemoveListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_language_item, parent, false)
        // The Dp8 and Dp16 values are converted to pixels for the current display, so the row gets
        // 16dp on the left and 8dp on the top, right and bottom.
        val padding_8 = getDpPixelSize(parent.context, DpValue.Dp8)
        val padding_16 = getDpPixelSize(parent.context, DpValue.Dp16)
        view.setPadding(padding_16, padding_8, padding_8, padding_8)
        return LanguageItemViewHolder(view, listener)
    }

    /**
     * Implementers receive the adapter position of the row whose remove icon was tapped.
     */
    interface RemoveListener : OnItemClickListener {

        fun onRemove(position: Int)
    }
}

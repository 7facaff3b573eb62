/*
 * Builds and fills the list row for a PDF message from another sender. createViewHolder inflates
 * the row layout and passes the optional click listener to the holder. bind hands the entity to
 * the holder's own bind.
 */
package com.dalverex.dayworkapp.presentation.chat.otherPdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The 2 passed to ItemDelegate equals the layoutId that OtherPdfMessageEntity returns.
 */
class OtherPdfAdapter : ItemDelegate<
        OtherPdfViewHolder,
        OtherPdfMessageEntity,
        OtherPdfAdapter.OtherPdfClickListener>(
    2
) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: OtherPdfClickListener?
    ): OtherPdfViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.chat_other_pdf_message_layout_item,
            parent,
            false
        )
        return OtherPdfViewHolder(itemView, listener)
    }

    override fun bind(viewHolder: OtherPdfViewHolder, item: OtherPdfMessageEntity) {
        viewHolder.bind(item)
    }


    /**
     * The view passed to onPdfClick is the message image, whose transitionName is the file URL.
     */
    interface OtherPdfClickListener : OnItemClickListener {
        fun onPdfClick(item: OtherPdfMessageEntity, view: View)
    }
}

/*
 * Creates and binds view holders for owner PDF messages: createViewHolder inflates the PDF item
 * layout without attaching it and passes the listener to the holder, and bind hands each item to
 * that holder.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerpdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class PdfMessageDelegate : ItemDelegate<PdfMessageViewHolder, ChatOwnerPDFMessageViewEntity, PdfMessageDelegate.PdfMessageListener>(
    5) {

  /**
   * Receives the clicked item and its icon view, whose transition name is the file URL.
   */
  interface PdfMessageListener : OnItemClickListener {
    fun onPdfMessageClick(item: ChatOwnerPDFMessageViewEntity, sharableView: View)
  }

  override fun bind(viewHolder: PdfMessageViewHolder, item: ChatOwnerPDFMessageViewEntity) {
    viewHolder.bind(item)
  }

  override fun createViewHolder(parent: ViewGroup,
                                listener: PdfMessageListener?): PdfMessageViewHolder {
    return PdfMessageViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.chat_owner_pdf_message_layout_item, parent, false),
        listener)
  }
}

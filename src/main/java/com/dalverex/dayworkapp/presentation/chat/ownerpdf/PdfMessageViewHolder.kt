/*
 * Shows one owner PDF message: bind records the item, names the icon's transition after the file
 * URL, and fills in the time, the delivery icon and the file name.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerpdf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.chat.IdleState
import com.dalverex.dayworkapp.presentation.chat.OwnMessageSender
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_owner_pdf_message_layout_item.*
import java.io.File

class PdfMessageViewHolder(
    view: View,
    listener: PdfMessageDelegate.PdfMessageListener?) :
    RecyclerView.ViewHolder(view), LayoutContainer {

  override val containerView: View
    get() = itemView

  lateinit var currentItem: ChatOwnerPDFMessageViewEntity

  init {
    // The whole message layout takes the click, but the icon is passed as the shared view; bind
    // must run before any click.
    layoutMessage.setOnClickListener {
      listener?.onPdfMessageClick(currentItem, imvMessage)
    }
  }

  fun bind(item: ChatOwnerPDFMessageViewEntity) {
    currentItem = item
    imvMessage.transitionName = item.data.fileUrl
    tvSendingTime.text = item.sendingTime
    when (item.msgDeliveryState) {
      IdleState -> {
        // Only a message that is still sending is tagged with its file URL.
        containerView.tag = item.data.fileUrl
        imvMsgSendingState.setImageResource(R.drawable.ic_sending)
      }
      OwnMessageSender -> {
        containerView.tag = null
        imvMsgSendingState.setImageResource(R.drawable.ic_sent)
      }
    }
    // Shows only the last path segment, so "docs/a.pdf" is displayed as "a.pdf".
    tvFileName.text = File(item.data.fileName).name
  }
}

/*
 * Creates and binds view holders for owner image messages: createViewHolder inflates the image
 * item layout without attaching it to the parent and hands the listener to the holder, and bind
 * passes each item on to that holder.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ImageMessageDelegate : ItemDelegate<ImageMessageViewHolder, ChatOwnerImageMessageViewEntity, ImageMessageDelegate.ImageMessageListener>(
    4) {

  /**
   * A click passes the item and the image view, whose transition name is set to the image URL.
   */
  interface ImageMessageListener : OnItemClickListener {
    fun onImageMessageClick(item: ChatOwnerImageMessageViewEntity, sharableView: View)
  }

  override fun bind(viewHolder: ImageMessageViewHolder, item: ChatOwnerImageMessageViewEntity) {
    viewHolder.bind(item)
  }

  override fun createViewHolder(parent: ViewGroup,
                                listener: ImageMessageListener?): ImageMessageViewHolder {
    return ImageMessageViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.chat_owner_image_message_layout_item, parent, false),
        listener)
  }
}

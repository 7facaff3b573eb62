/*
 * Creates and binds rows showing an image sent by another chat member. The 1 given to ItemDelegate
 * equals the layoutId of ChatOtherImageMessageViewEntity. createViewHolder passes the nested
 * OnImageClickListener into the holder, which calls onImageClick when the image is tapped.
 */
package com.dalverex.dayworkapp.presentation.chat.otherimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * Prepares an image of other's user of a chat group.
 */
class ChatOtherImageAdapter : ItemDelegate<ChatOtherImageViewHolder, ChatOtherImageMessageViewEntity, ChatOtherImageAdapter.OnImageClickListener>(
    1
) {
    override fun bind(viewHolder: ChatOtherImageViewHolder, item: ChatOtherImageMessageViewEntity) {
        viewHolder.bindMessage(item)
    }

    override fun createViewHolder(parent: ViewGroup, listener: OnImageClickListener?): ChatOtherImageViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.chat_other_image_message_layout_item, parent, false)
        return ChatOtherImageViewHolder(view, listener)
    }

    /**
     * Listens for clicks on the image of a message.
     */
    interface OnImageClickListener : OnItemClickListener {
        /**
         * Receives the tapped entity and the image view, whose transitionName was set to the image
         * url during binding.
         */
        fun onImageClick(message: ChatOtherImageMessageViewEntity, view: View)
    }
}

/*
 * Inflates and binds the group-chat row reporting a member's check-in. The 6 given to ItemDelegate
 * is the same value that ChatGroupCheckedInMessageViewEntity returns as its layoutId, and bind
 * hands each entity to the holder's bindMessage.
 */
package com.dalverex.dayworkapp.presentation.chat.groupcheckedin

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ChatGroupCheckedInAdapter : ItemDelegate<ChatGroupCheckedInViewHolder, ChatGroupCheckedInMessageViewEntity, OnItemClickListener>(
    6
) {
    override fun bind(viewHolder: ChatGroupCheckedInViewHolder, item: ChatGroupCheckedInMessageViewEntity) {
        viewHolder.bindMessage(item)
    }

    /**
     * The listener is not passed on, and the holder sets no click handling of its own.
     */
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener?): ChatGroupCheckedInViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.chat_group_checked_in_message_layout_item, parent, false)
        return ChatGroupCheckedInViewHolder(view)
    }
}

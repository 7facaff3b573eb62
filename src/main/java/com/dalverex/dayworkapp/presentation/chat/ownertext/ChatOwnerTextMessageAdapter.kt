/*
 * Renders the current user's own text chat messages in a delegate-based list: the delegate
 * inflates the owner message row layout into a ChatOwnerTextMessageViewHolder and hands each
 * ChatOwnerTextMessageViewEntity to the holder's bind.
 */
package com.dalverex.dayworkapp.presentation.chat.ownertext

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The 3 given to the base delegate is the same value that ChatOwnerTextMessageViewEntity reports
 * as its layoutId.
 */
class ChatOwnerTextMessageAdapter :
    ItemDelegate<ChatOwnerTextMessageViewHolder, ChatOwnerTextMessageViewEntity, ChatOwnerTextMessageAdapter.Item>(
        3
) {
    interface Item : OnItemClickListener


    override fun bind(
            viewHolder: ChatOwnerTextMessageViewHolder,
            item: ChatOwnerTextMessageViewEntity
    ) {
        viewHolder.bind(
                item = item
        )
    }

    override fun createViewHolder(parent: ViewGroup, item: Item?): ChatOwnerTextMessageViewHolder {
        return ChatOwnerTextMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.chat_owner_text_message_layout_item, parent, false)
        )
    }
}

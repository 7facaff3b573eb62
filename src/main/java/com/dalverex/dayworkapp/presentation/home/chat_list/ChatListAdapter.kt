/*
 * Supplies chat rows to a RecyclerView. It inflates chat_list_item into a ChatListViewHolder and
 * gives the holder the click listener, so the holder binds each entity and reports taps itself.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * Renders one chat row of the chat list; a tap on the row reports its item.
 */
class ChatListAdapter :
    BaseAdapter<ChatListViewEntity, ChatListViewHolder, ChatListAdapter.ChatItemClickListener>(
        R.layout.chat_list_item
    ) {

    override fun createViewHolder(
        parent: ViewGroup,
        listener: ChatItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_list_item, parent, false)
        return ChatListViewHolder(view, listener)
    }

    /**
     * Extends OnItemClickListener. The holder calls onItemClick with the entity it last bound.
     */
    interface ChatItemClickListener : OnItemClickListener {
        fun onItemClick(item: ChatListViewEntity)
    }
}

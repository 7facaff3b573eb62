/*
 * Adapts chat header entities into list rows: createViewHolder inflates chat_header_item and
 * passes the view, together with the click listener, to ChatHeaderViewHolder.
 * ChatHeaderClickListener adds an expand callback to the base item click.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class ChatHeaderAdapter :
    BaseAdapter<ChatHeaderViewEntity, ChatHeaderViewHolder, ChatHeaderAdapter.ChatHeaderClickListener>(
        R.layout.chat_header_item
    ) {

    override fun createViewHolder(
        parent: ViewGroup,
        listener: ChatHeaderClickListener
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_header_item, parent, false)
        return ChatHeaderViewHolder(view, listener)
    }

    interface ChatHeaderClickListener : OnItemClickListener {
        fun onExpandClick(entity: ChatHeaderViewEntity)
    }
}

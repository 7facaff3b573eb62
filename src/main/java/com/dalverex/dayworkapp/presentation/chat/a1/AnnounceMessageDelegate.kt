/*
 * Renders ChatGroupAnnounceMessageViewEntity rows by inflating item_chat_group_announce_message
 * into an AnnounceMessageViewHolder. Its viewType is that layout id, the same value the entity
 * reports as layoutId.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class AnnounceMessageDelegate : BaseAdapter<ChatGroupAnnounceMessageViewEntity, AnnounceMessageViewHolder, OnItemClickListener>(
        viewType = R.layout.item_chat_group_announce_message
) {

    /**
     * The listener is ignored; the holder takes no click callback.
     */
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        return AnnounceMessageViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_group_announce_message, parent, false)
        )
    }
}

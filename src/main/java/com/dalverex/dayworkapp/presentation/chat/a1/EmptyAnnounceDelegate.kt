/*
 * Renders the EmptyAnnounceItem placeholder row, inflating item_empty_chat_group_announce into a
 * holder that binds nothing; its viewType equals the item's layoutId.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class EmptyAnnounceDelegate : BaseAdapter<EmptyAnnounceItem, EmptyAnnounceViewHolder, OnItemClickListener>(
        viewType = R.layout.item_empty_chat_group_announce
) {

    /**
     * The listener is unused; the placeholder row takes no clicks.
     */
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        return EmptyAnnounceViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty_chat_group_announce, parent, false)
        )
    }
}

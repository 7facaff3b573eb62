/*
 * Builds and fills the list row for a text message from another sender. createViewHolder inflates
 * the row layout without attaching it, and bind passes the entity to the holder.
 */
package com.dalverex.dayworkapp.presentation.chat.otherText

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemDelegate
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * The 0 equals the layoutId that OtherTextMessageEntity returns.
 */
class OtherTextAdapter : ItemDelegate<
        OtherTextViewHolder,
        OtherTextMessageEntity,
        OtherTextAdapter.OtherTextClickListener>(
    0
) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: OtherTextClickListener?
    ): OtherTextViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.chat_other_text_message_layout_item,
            parent,
            false
        )
        // The listener is not passed to the holder, so these rows set no click handling here.
        return OtherTextViewHolder(itemView)
    }

    override fun bind(viewHolderText: OtherTextViewHolder, item: OtherTextMessageEntity) {
        viewHolderText.bind(item)
    }

    interface OtherTextClickListener : OnItemClickListener
}

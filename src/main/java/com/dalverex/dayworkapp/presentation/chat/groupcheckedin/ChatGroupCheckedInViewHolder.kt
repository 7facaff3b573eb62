package com.dalverex.dayworkapp.presentation.chat.groupcheckedin

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_group_checked_in_message_layout_item.*

/**
 * Holds the group chat item that shows who checked in and when.
 */
class ChatGroupCheckedInViewHolder(
    item: View
) : RecyclerView.ViewHolder(item), LayoutContainer {
    // Returning itemView lets the synthetic view lookups such as tvCheckedInTime resolve inside
    // this holder's layout.
    override val containerView: View
        get() = itemView

    /**
     * @param item The entity of [ChatGroupCheckedInMessageViewEntity] class.
     */
    fun bindMessage(item: ChatGroupCheckedInMessageViewEntity) {
        // Both texts are shown exactly as stored in the entity, with no formatting applied here.
        tvCheckedInTime.text = item.checkedInAt
        tvCheckedInUser.text = item.senderName
    }
}

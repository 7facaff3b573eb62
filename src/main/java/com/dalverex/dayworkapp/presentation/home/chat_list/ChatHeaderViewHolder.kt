/*
 * Binds one chat header row: it loads the icon with Glide, writes the type label with the chat
 * count, and sets the unread dot and the expand button's state. The expand click is wired once in
 * init and reports whichever item was bound last.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import android.view.View
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_header_item.*

class ChatHeaderViewHolder(item: View, listener: ChatHeaderAdapter.ChatHeaderClickListener?) :
    BaseViewHolder<ChatHeaderViewEntity>(item), LayoutContainer {

    // Set on every bind. A click before the first bind would throw, because the lateinit is still
    // unset.
    lateinit var currentItem: ChatHeaderViewEntity

    override val containerView: View
        get() = itemView

    init {
        btnExpandChat.setOnClickListener { listener?.onExpandClick(currentItem) }
    }

    override fun bind(item: ChatHeaderViewEntity) {
        currentItem = item
        Glide.with(itemView.context).load(item.iconResID).into(imvChatHeaderIcon)
        // Only group headers show the expand button. For example, a group with chatCount 3 reads
        // as the group label followed by " (3)".
        when (item.chatType) {
            ChatHeaderType.GroupHeaderType -> {
                tvChatHeaderType.text = "${itemView.context.getString(R.string.label_chat_group)} (${item.chatCount})"
                btnExpandChat.visibility = View.VISIBLE
            }
            ChatHeaderType.SingleHeaderType -> {
                tvChatHeaderType.text = "${itemView.context.getString(R.string.label_chat_single)} (${item.chatCount})"
                btnExpandChat.visibility = View.GONE
            }
        }

        imvReadDot.visibility = if (item.isUnreadChatExist) View.VISIBLE else View.GONE
        // The activated state mirrors isExpanded, so the button's state-based drawable can show
        // expanded or collapsed.
        btnExpandChat.isActivated = item.isExpanded
    }
}

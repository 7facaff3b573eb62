/*
 * Shows one chat row. bind copies the sender, optional sub-sender, time label and last message
 * into the row's views, toggles the verified badge and the unread dot, and loads the sender image
 * with Glide. The click listener is attached once in init and reads currentItem at tap time, so a
 * recycled holder reports the item it was last bound to.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class ChatListViewHolder(item: View, listener: ChatListAdapter.ChatItemClickListener?) :
    BaseViewHolder<ChatListViewEntity>(item) {

    // Set in bind before any click can reach the listener.
    lateinit var currentItem: ChatListViewEntity

    /**
     * The views are looked up once per holder, not once per bind.
     */
    private val imvSenderImage: ImageView = item.findViewById(R.id.imvSenderImage)
    private val imvVerifiedBadge: ImageView = item.findViewById(R.id.imvVerifiedBadge)
    private val imvReadDot: ImageView = item.findViewById(R.id.imvReadDot)
    private val tvSenderName: TextView = item.findViewById(R.id.tvSenderName)
    private val tvSubSenderName: TextView = item.findViewById(R.id.tvSubSenderName)
    private val tvSendingTime: TextView = item.findViewById(R.id.tvSendingTime)
    private val tvRecentlyMessage: TextView = item.findViewById(R.id.tvRecentlyMessage)

    init {
        // The listener may be null, and then taps do nothing.
        itemView.setOnClickListener { listener?.onItemClick(currentItem) }
    }

    override fun bind(item: ChatListViewEntity) {
        currentItem = item
        tvSenderName.text = item.senderName
        tvSubSenderName.text = item.subSenderName
        // A blank sub-sender, empty or only spaces, hides the line so it takes no space.
        tvSubSenderName.visibility = if (item.subSenderName.isBlank()) View.GONE else View.VISIBLE
        tvSendingTime.text = item.sendingTimeLabel
        tvRecentlyMessage.text = item.recentlyMessage
        imvVerifiedBadge.visibility = if (item.isVerifiedByDW) View.VISIBLE else View.GONE
        // The dot marks unread chats: isRead false gives VISIBLE.
        imvReadDot.visibility = if (item.isRead) View.GONE else View.VISIBLE

        // The sender image wins; without one the bundled default is shown.
        Glide.with(itemView.context)
            .load(item.senderImageUrl ?: item.defaultSenderImageResId)
            .apply(RequestOptions().centerCrop().placeholder(item.defaultSenderImageResId))
            .into(imvSenderImage)
    }
}

/*
 * Binds one announce view entity into its row, showing the message text and the preformatted
 * send-time label.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class AnnounceMessageViewHolder(item: View) : BaseViewHolder<ChatGroupAnnounceMessageViewEntity>(item), LayoutContainer {

    /**
     * LayoutContainer's root is simply the holder's itemView.
     */
    override val containerView: View
        get() = itemView

    /**
     * Views are looked up again on every bind; the label is shown exactly as mapped.
     */
    override fun bind(item: ChatGroupAnnounceMessageViewEntity) {
        containerView.findViewById<TextView>(ViewIds.tvAnnounceMessage).run {
            text = item.message
        }
        containerView.findViewById<TextView>(ViewIds.tvAnnounceDateTime).run {
            text = item.sendingDateTimeLabel
        }
    }
}

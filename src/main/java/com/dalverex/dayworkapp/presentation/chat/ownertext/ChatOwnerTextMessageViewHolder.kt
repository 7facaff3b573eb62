/*
 * Fills one owner chat message row: bind writes the message text and sending time into the row's
 * views and picks the delivery icon from the entity's delivery state.
 */
package com.dalverex.dayworkapp.presentation.chat.ownertext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.chat.IdleState
import com.dalverex.dayworkapp.presentation.chat.OwnMessageSender
import kotlinx.android.extensions.LayoutContainer

class ChatOwnerTextMessageViewHolder(
        override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(
            item: ChatOwnerTextMessageViewEntity
    ) {
        containerView.findViewById<TextView>(ViewIds.tvMessage).text = item.data.message
        containerView.findViewById<TextView>(ViewIds.tvSendingTime).text = item.sendingTime
        // Only IdleState, drawn with the sending icon, and OwnMessageSender, drawn with the sent
        // icon, set the image; any other state leaves the image view showing whatever it showed
        // before.
        when (item.msgDeliveryState) {
            IdleState -> {
                containerView.findViewById<ImageView>(ViewIds.imvMsgSendingState).setImageResource(R.drawable.ic_sending)
            }
            OwnMessageSender -> {
                containerView.findViewById<ImageView>(ViewIds.imvMsgSendingState).setImageResource(R.drawable.ic_sent)
            }
        }
    }
}

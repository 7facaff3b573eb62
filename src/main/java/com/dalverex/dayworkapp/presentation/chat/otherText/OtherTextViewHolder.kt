/*
 * Shows one text message from another sender. bind writes the message, name and time texts and
 * loads the sender picture. The picture comes from its URL, or from the default drawable resource
 * when the URL is null.
 */
package com.dalverex.dayworkapp.presentation.chat.otherText

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_other_text_message_layout_item.*

class OtherTextViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    override val containerView: View?
        get() = itemView

    fun bind(item: OtherTextMessageEntity) {
        tvMessage.text = item.data.message
        tvSenderName.text = item.senderName
        tvSendingTime.text = item.sendingTime
        if (item.senderProfileImageUrl != null) {
            Glide.with(itemView.context)
                .load(item.senderProfileImageUrl)
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_profile_place_holder))
                .into(imvOtherProfile)
        } else {
            Glide.with(itemView.context)
                .load(item.defaultSenderProfileImageResId)
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_profile_place_holder))
                .into(imvOtherProfile)
        }
        // Setting visibility on every bind stops a recycled row from keeping the previous sender's
        // badge. GONE also removes the badge's space from the layout.
        imvVerifiedBadge.visibility =
            if (item.isVerifiedByDw) View.VISIBLE else View.GONE
    }
}

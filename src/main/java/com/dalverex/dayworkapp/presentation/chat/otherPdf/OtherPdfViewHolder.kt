/*
 * Shows one PDF message from another sender. bind stores the entity, sets the file URL as the
 * message image's transition name, loads the sender picture, shows or hides the verified badge and
 * fills the texts. The click listener is set once in init and reads currentItem when a click
 * happens, so it reports whichever entity was bound last.
 */
package com.dalverex.dayworkapp.presentation.chat.otherPdf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import java.io.File
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_other_pdf_message_layout_item.*

class OtherPdfViewHolder(item: View, listener: OtherPdfAdapter.OtherPdfClickListener?) : RecyclerView.ViewHolder(item),
    LayoutContainer {
    override val containerView: View
        get() = itemView

    lateinit var currentItem: OtherPdfMessageEntity

    init {
        // bind must run before any click, because currentItem is lateinit.
        layoutMessage.setOnClickListener {
            listener?.onPdfClick(currentItem, imvMessage)
        }
    }

    fun bind(item: OtherPdfMessageEntity) {
        this.currentItem = item
        imvMessage.transitionName = item.data.fileUrl
        // When the URL is null, the default drawable resource loads instead, with the same
        // placeholder and center crop.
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
        imvVerifiedBadge.visibility =
            if (item.isVerifiedByDw) View.VISIBLE else View.GONE
        tvSenderName.text = item.senderName
        tvSendingTime.text = item.sendingTime
        // Only the last path segment is shown; for example, docs/report.pdf displays as
        // report.pdf.
        tvFileName.text = File(item.data.fileName).name
    }
}

/*
 * Shows one owner image message: bind resets the holder, sets the time and delivery icon, then
 * loads the image with rounded corners once the view is measured. The holder keeps its latest item
 * and its pending image target, so each rebind cancels the old load first.
 */
package com.dalverex.dayworkapp.presentation.chat.ownerimage

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.chat.IdleState
import com.dalverex.dayworkapp.presentation.chat.OwnMessageSender
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_owner_image_message_layout_item.*

class ImageMessageViewHolder(
  view: View,
  listener: ImageMessageDelegate.ImageMessageListener?
) : RecyclerView.ViewHolder(view), LayoutContainer {

  override val containerView: View?
    get() = itemView

  private val cornersSize: Int by lazy {
    itemView.context.resources.getDimensionPixelSize(R.dimen.size8dp)
  }
  // Must be set by bind before any click, because the click listener reads it.
  lateinit var currentItem: ChatOwnerImageMessageViewEntity
  private var imageTarget: CustomTarget<Drawable>? = null

  init {
    imvMessage.setOnClickListener {
      listener?.onImageMessageClick(currentItem, imvMessage)
    }
  }

  fun bind(item: ChatOwnerImageMessageViewEntity) {
    // Cancels the previous item's load so that a late result cannot land in this recycled view.
    imageTarget?.let { Glide.with(itemView.context).clear(it) }
    imageTarget = null
    imvMessage.setImageDrawable(null)
    imvMessage.progress = 0f
    currentItem = item
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      imvMessage.transitionName = item.data.imageUrl
    }
    tvSendingTime.text = item.sendingTime
    when (item.msgDeliveryState) {
      // While the message is sending, the view is tagged with the image URL and shows progress;
      // once it is sent, both are cleared.
      IdleState -> {
        itemView.tag = item.data.imageUrl
        imvMessage.enableProgress = true
        imvMsgSendingState.setImageResource(R.drawable.ic_sending)
      }
      OwnMessageSender -> {
        itemView.tag = null
        imvMessage.enableProgress = false
        imvMsgSendingState.setImageResource(R.drawable.ic_sent)
      }
    }
    val imgLoader = Glide.with(itemView.context)
        .load(item.data.imageUrl)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(cornersSize)))

    // Wait until the view is measured so the target gets its height
    imvMessage.doOnPreDraw {
      // A rebind before the pre-draw pass replaces currentItem, so this stale callback skips its
      // load.
      if (currentItem !== item) return@doOnPreDraw
      imageTarget?.let { Glide.with(itemView.context).clear(it) }
      // The target size is a width of 1 and the measured view height. The drawable is set by hand,
      // and a clear leaves the view unchanged.
      imageTarget = imgLoader.into(object : CustomTarget<Drawable>(1, imvMessage.height) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
          imvMessage.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
      })
    }
  }
}

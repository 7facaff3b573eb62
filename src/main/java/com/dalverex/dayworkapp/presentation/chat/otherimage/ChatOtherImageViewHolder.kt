/*
 * Binds one image message from another member: the sender name, sending time, verified badge,
 * avatar and rounded image. bindMessage stores the entity in currentItem and defers the main image
 * load until just before the next draw, when the view's height is known. On arrival, the Glide
 * target compares the entity it was made for with currentItem and drops stale results. The click
 * handler also reads currentItem, so a bind must come before any tap.
 */
package com.dalverex.dayworkapp.presentation.chat.otherimage

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.dalverex.dayworkapp.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_other_image_message_layout_item.*

/**
 * Holds a user name, sending time and chatted image of another user.
 *
 * @param item The view of this chat item.
 */
class ChatOtherImageViewHolder(
    item: View,
    listener: ChatOtherImageAdapter.OnImageClickListener?
) : RecyclerView.ViewHolder(item), LayoutContainer {
    override val containerView: View?
        get() = itemView
    // Set by bindMessage; reading it before the first bind throws. It is compared using data-class
    // equality in onResourceReady.
    lateinit var currentItem: ChatOtherImageMessageViewEntity

    // Corner radius of the chatted image, in pixels.
    private val cornerRadius: Int by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.size8dp)
    }

    init {
        imvMessage.setOnClickListener {
            listener?.onImageClick(currentItem, imvMessage)
        }
    }

    /**
     * Assigns a sender name, his/her profile picture, sending time and the image from him/her.
     *
     * @param item The item containing sender name, sender profile picture, sending time and an image data of an user.
     */
    fun bindMessage(item: ChatOtherImageMessageViewEntity) {
        currentItem = item
        imvMessage.apply {
            // Keying the transition name by image url lets a shared-element transition pair this
            // view with the opened image.
            transitionName = item.data.imageUrl
            // Runs the loader once, just before the next draw, when imvMessage has a laid-out
            // height to size the request.
            OneShotPreDrawListener.add(this, PreDrawImageLoader(imvMessage, this@ChatOtherImageViewHolder, item))
        }
        // Without a url, Glide loads the default drawable resource id instead, with the same crop
        // and placeholder.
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
        imvVerifiedBadge.visibility = if (item.isVerifiedByDW) View.VISIBLE else View.GONE
        tvSenderName.text = item.senderName
        tvSendingTime.text = item.sendingTime
    }

    private class PreDrawImageLoader(
        private val view: View,
        private val holder: ChatOtherImageViewHolder,
        private val item: ChatOtherImageMessageViewEntity
    ) : Runnable {
        inner class ProgressiveImageTarget(width: Int, height: Int) : CustomTarget<Drawable>(width, height) {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // A recycled holder may already show another entity. For example, if the holder
                // was rebound from message A to message B before A's image arrived, currentItem
                // equals B, so A's drawable is dropped.
                if (holder.currentItem != item) return
                holder.imvMessage.apply {
                    setImageDrawable(resource)
                }
            }

        }

        /**
         * Reads imvMessage.height at call time, which is why the load waits for the pre-draw pass.
         */
        override fun run() {
            Glide
                .with(holder.itemView.context)
                .load(item.data.imageUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            holder.cornerRadius
                        )
                    )
                )
                .into(
                    ProgressiveImageTarget(
                        width = 1,
                        height = holder.imvMessage.height
                    )
                )
        }
    }
}

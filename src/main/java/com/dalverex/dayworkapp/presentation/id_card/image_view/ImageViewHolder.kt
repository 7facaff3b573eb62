/*
 * Binds an image item onto the StateImageView that is this holder's itemView. Clicks on the view's
 * item go to the listener along with the holder's adapter position at the time of the click.
 */
package com.dalverex.dayworkapp.presentation.id_card.image_view

import android.view.View

import app.network.error.ApiException2

import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.widget.StateImageView

import kotlinx.android.extensions.LayoutContainer

class ImageViewHolder(view: View, private val listener: ImageAdapterDelegate.ImageClickListener?) :
    BaseViewHolder<IDCardImageViewEntity>(view), LayoutContainer {

    /**
     * Unset until the first bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentItem: IDCardImageViewEntity
    private val itemRoot = itemView
    /**
     * First resolved in init. If itemView is not a StateImageView, constructing the holder throws
     * UnexpectedException.
     */
    private val stateImageView: StateImageView by lazy {
        (itemView as? StateImageView)
            ?: throw ApiException2.UnexpectedException("itemView is null or not a subtype of StateImageView at:" + javaClass.simpleName)
    }

    init {
        stateImageView.setListener(object : StateImageView.ItemListener {
            override fun onItemClick(item: StateImageView.Item) {
                listener?.onImageItemClick(item, adapterPosition)
            }
        })
    }

    override val containerView: View
        get() = itemRoot

    override fun bind(item: IDCardImageViewEntity) {
        currentItem = item
        stateImageView.item = currentItem
    }
}

/*
 * Shows one photo cell: with a URL it loads the image through Glide, cropped and rounded, and
 * shows a remove button; without one it shows an add-photo placeholder as the cell background. The
 * load is started only at the image view's first pre-draw, so the target gets the view's real
 * size. Each bind first cancels the pending pre-draw listener and clears the previous Glide
 * target, so a recycled holder does not start a load or receive an image meant for an earlier
 * item. Both drawables are wrapped in a ripple tinted with the theme's background variant color.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist.child

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_photo_item.*

class PhotoChildViewHolder(
    view: View,
    listener: PhotoChildDelegate.PhotoChildListener?
) : BaseViewHolder<PhotoItemChildViewEntity>(view), LayoutContainer {

    // Set on each bind; a click before the first bind would throw because it is read
    // uninitialized.
    private lateinit var currentItem: PhotoItemChildViewEntity

    // Listener waiting to start the current load; kept so the next bind can remove it.
    private var pendingPreDraw: OneShotPreDrawListener? = null

    // Target of the last started load, stored by PhotoPreDrawRunnable so bind can clear it.
    private var photoTarget: PhotoPreDrawRunnable.PhotoLoadTarget? = null

    private val backgroundColorLazy: Int by lazy {
        itemView.context.getColorFromThemeAttribute(R.attr.dayWorkAppBackgroundVariant)
    }

    private val cornersSizeLazy: Int by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.size8dp)
    }

    private val placeholderLazy: Drawable? by lazy {
        AppCompatResources.getDrawable(view.context, R.drawable.custom_add_resume_photo)
    }

    fun withRipple(drawable: Drawable?): Drawable = RippleDrawable(
        ColorStateList.valueOf(backgroundColor),
        drawable,
        null
    )

    private fun getPlaceholderDrawable(): Drawable? {
        return placeholderLazy
    }

    private val backgroundColor: Int
        get() = backgroundColorLazy

    private val cornersSize: Int
        get() = cornersSizeLazy

    init {
        imvRemovedPhoto.setOnClickListener {
            listener?.onPhotoRemoved(currentItem)
        }

        itemView.setOnClickListener {
            listener?.onPhotoChangeRequested(currentItem)
        }
    }

    override val containerView: View
        get() = itemView

    override fun bind(item: PhotoItemChildViewEntity) {
        currentItem = item
        pendingPreDraw?.removeListener()
        pendingPreDraw = null
        photoTarget?.let { Glide.with(itemView.context).clear(it) }
        photoTarget = null
        val photoUrl = item.photoUrl
        if (photoUrl != null) {
            itemView.background = null
            imvPhoto
                .setImageDrawable(null)

            // e.g. photoIndex 0 hides the remove button, photoIndex 2 shows it.
            imvRemovedPhoto
                .visibility = if (currentItem.photoIndex != 0) View.VISIBLE else View.GONE

            // CenterCrop runs before RoundedCorners, so the size8dp corners are cut from the
            // cropped image.
            Glide.with(itemView.context)
                .load(photoUrl)
                .transform(CenterCrop(), RoundedCorners(cornersSize))
                .also {
                    // Only the request is built here; into() waits for the pre-draw so imvPhoto
                    // has a measured width and height.
                    imvPhoto
                        .let { view ->
                            pendingPreDraw = OneShotPreDrawListener.add(view, PhotoPreDrawRunnable(view, this, it))
                        }
                }

        } else {
            imvRemovedPhoto
                .visibility = View.GONE

            imvPhoto
                .setImageDrawable(null)

            itemView.background = withRipple(getPlaceholderDrawable())
        }
    }

    class PhotoPreDrawRunnable(
        private val view: View,
        private val holder: PhotoChildViewHolder,
        private val request: RequestBuilder<Drawable>
    ) : Runnable {
        override fun run() {
            // Sizes the target to the image view's current size and stores it on the holder for
            // the next bind to clear.
            holder.photoTarget = request.into(
                PhotoLoadTarget(
                    holder.imvPhoto.width,
                    holder.imvPhoto.height,
                    this
                )
            )
        }

        class PhotoLoadTarget(
            width: Int, height: Int,
            private val pre: PhotoPreDrawRunnable
        ) :
            CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                pre.holder.imvPhoto
                    .setImageDrawable(
                        pre.holder.withRipple(resource)
                    )
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
    }
}

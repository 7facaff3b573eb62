/*
 * Binds one page of the full-screen pager. The PhotoView gets its URL as its transition name, so
 * it can pair as a shared element with a view of the same name. It then loads that URL with Glide
 * once the view is about to draw, and reports onPageLoaded on success and on failure alike.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.pager

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView

class PageViewHolder(
    view: View,
    private val listener: PagerAdapter.PageListener,
) : RecyclerView.ViewHolder(view) {

    fun bindImage(item: String) {
        (itemView as? PhotoView)?.apply {
            transitionName = item
        }?.let { photoView ->
            photoView.doOnPreDraw {
                Glide.with(itemView.context)
                    .load(item)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Failure is reported as loaded too, so a postponed transition is not
                            // left waiting on a broken URL. adapterPosition is -1 if the holder
                            // was unbound in the meantime.
                            listener.onPageLoaded(adapterPosition)
                            // Returning false lets Glide apply its default result to the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.onPageLoaded(adapterPosition)
                            return false
                        }
                    })
                    .dontAnimate()
                    .into(photoView)
            }
        }
    }
}

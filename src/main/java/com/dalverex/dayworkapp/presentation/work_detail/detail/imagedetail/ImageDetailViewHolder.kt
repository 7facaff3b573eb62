/*
 * Binds an image detail row: a title, a ViewPager2 of images with a TabLayout marking the pages,
 * and calls into ImageDetailListener. The holder creates one ImageAdapter and wires it, the tab
 * mediator and a page callback once in init. After that, bind only swaps the URL list and hands
 * the pager with its URLs to onImagesReady. Each page is a plain AppCompatImageView that loads its
 * URL with Glide once it is about to draw, and reports onImageLoaded with its position whether the
 * load succeeds or fails. Tapping a page passes the row's ConstraintLayout to onImageClicked.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.error.ApiException2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.ImageDetailAdapter.ImageDetailListener
import kotlinx.android.extensions.LayoutContainer

class ImageDetailViewHolder(
    view: View,
    val listener: ImageDetailListener,
) : BaseViewHolder<ImageDetailViewEntity>(view), LayoutContainer {

    /**
     * There is one inner adapter per holder, reused across binds, so bind replaces its items
     * rather than building a new adapter.
     */
    private val adapter = ImageAdapter(listener)

    init {
        itemView.findViewById<ViewPager2>(R.id.vpImage).adapter = adapter
        // Makes the pager clip its pages to the view's outline, so images do not draw past the
        // shape of its background.
        itemView.findViewById<ViewPager2>(R.id.vpImage)
            .clipToOutline = true

        // Tabs are left unconfigured; they only mark the pages.
        TabLayoutMediator(
            itemView.findViewById(R.id.tabLayout),
            itemView.findViewById<ViewPager2>(R.id.vpImage)
        ) { _, _ -> }.attach()

        // Reports every selected page index, whether the page was reached by swiping or by
        // setCurrentItem, as an index into the current imageUrls.
        itemView.findViewById<ViewPager2>(R.id.vpImage).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                listener.onPageChanged(position)
            }
        })
    }

    override val containerView: View
        get() = itemView

    override fun bind(item: ImageDetailViewEntity) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        adapter.setItems(item.imageUrls)
        // Runs on every bind after setItems, so the listener gets a pager that already holds this
        // item's URLs.
        listener.onImagesReady(
            WorkDetailFragment.JobDetailPhotosSetValues(
                itemView.findViewById(R.id.vpImage),
                item.imageUrls
            )
        )
    }

    class ImageAdapter(
        private val listener: ImageDetailListener,
    ) : RecyclerView.Adapter<ImageViewHolder>() {
        /**
         * Starts empty, so the pager shows no pages until bind supplies URLs.
         */
        private var items = emptyList<String>()

        fun setItems(value: List<String>) {
            items = value
            // The list is replaced wholesale with no diffing, so every page rebinds and starts a
            // new image request.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.loadImage(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Pages are built in code, not inflated. Both dimensions must be MATCH_PARENT because
            // ViewPager2 requires its pages to fill the pager.
            val imageView = AppCompatImageView(parent.context).apply {
                layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    )
                adjustViewBounds = true
                // FIT_CENTER together with adjustViewBounds keeps the whole image visible at its
                // own aspect ratio.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }

            return ImageViewHolder(imageView, listener)
        }

        override fun onViewRecycled(holder: ImageViewHolder) {
            // Clears any transition name the view got while bound, so a reused page does not carry
            // another image's name.
            holder.itemView.transitionName = null
            super.onViewRecycled(holder)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class ImageViewHolder(
        view: View,
        val listener: ImageDetailListener,
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The ancestor lookup happens at click time, when the page sits inside the pager's
            // internal RecyclerView. Any other hierarchy throws UnexpectedException instead of
            // reporting the click.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The third ancestor of the image is expected to be the item's ConstraintLayout.
                    val cl =
                        itemView.parent.parent.parent as? ConstraintLayout
                            ?: throw ApiException2.UnexpectedException("View not as expected!")
                    listener.onImageClicked(cl)
                }
            })
        }

        fun loadImage(imageUrl: String) {
            val imageView = itemView as AppCompatImageView
            // Defers the Glide request until the view has been laid out and is about to draw.
            imageView.doOnPreDraw {
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load is reported the same way as a successful one.
                            // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder was
                            // unbound before the request finished.
                            listener.onImageLoaded(adapterPosition)
                            // Returning false lets Glide go on with its default handling of the
                            // target, in both this branch and onResourceReady.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.onImageLoaded(adapterPosition)
                            return false
                        }
                    })
                    .dontAnimate()
                    .into(imageView)
            }
        }
    }
}

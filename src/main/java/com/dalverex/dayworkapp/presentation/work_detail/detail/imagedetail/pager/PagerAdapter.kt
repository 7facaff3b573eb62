/*
 * Feeds a fixed array of image URLs to the full-screen ViewPager2, with one PageViewHolder per URL
 * inflated from pager_detail_item. Each holder's load reports go to the single PageListener.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R

class PagerAdapter(
    private val images: Array<String>,
    private val listener: PageListener,
) : RecyclerView.Adapter<PageViewHolder>() {
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bindImage(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pager_detail_item,
                parent,
                /* attachToRoot= */ false
            ),
            listener = listener
        )
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        // bindImage sets the URL as the transition name; clearing it on recycle keeps a reused
        // view from holding an old image's name.
        holder.itemView.transitionName = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Implemented by DetailPageFragment. position is the adapter position of the page whose load
     * ended, whether it succeeded or failed.
     */
    interface PageListener {
        fun onPageLoaded(position: Int)
    }
}

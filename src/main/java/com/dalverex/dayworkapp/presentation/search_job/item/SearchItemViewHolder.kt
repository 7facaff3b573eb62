/*
 * Binds a search result row. It shows the row's name, loads its icon as a circle with Glide and
 * shows or hides the verified badge. One click listener is set in init and reads currentItem,
 * which bind replaces each time the holder is reused for another row.
 */
package com.dalverex.dayworkapp.presentation.search_job.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class SearchItemViewHolder(
    view: View,
    listener: SearchItemDelegate.OnSearchItemClickListener?
) : BaseViewHolder<SearchItemViewEntity>(view), LayoutContainer {

    private val rootView = view

    override val containerView: View?
        get() = rootView

    /**
     * bind must set this before the row handles a click, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentItem: SearchItemViewEntity

    init {

        rootView.setOnClickListener {
            listener?.onItemClick(currentItem)
        }
    }

    override fun bind(item: SearchItemViewEntity) {
        currentItem = item
        rootView.findViewById<TextView>(R.id.tvJobName).text = item.searchQueryName
        with(Glide.with(itemView.context)) {
            // Falls back to the recent-search icon when the item has no image URL
            this.load(item.searchQueryUrl ?: R.drawable.ic_recent_search)
                .apply(RequestOptions.circleCropTransform())
                .into(rootView.findViewById<ImageView>(R.id.imvJobIcon))
        }
        // GONE rather than INVISIBLE, so an unverified row leaves no space for the badge.
        rootView.findViewById<ImageView>(R.id.imvVerifiedBadge).visibility =
            if (item.verifiedByDw) View.VISIBLE else View.GONE
    }
}

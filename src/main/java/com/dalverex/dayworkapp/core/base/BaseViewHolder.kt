package com.dalverex.dayworkapp.core.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Each holder binds one item type, matched to its renderer by BaseAdapter.
 */
abstract class BaseViewHolder<Item: LayoutProvider>(itemView: View): RecyclerView.ViewHolder(itemView) {
    /** Holders override either this or [bind]; each falls back on the other. */
    open fun bindItem(item: Item): Unit = bind(item)

    open fun bind(item: Item): Unit = bindItem(item)
}

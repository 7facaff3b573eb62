package com.dalverex.dayworkapp.core.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Each holder binds one item type, matched to its renderer by BaseAdapter.
 */
abstract class BaseViewHolder<Item: LayoutProvider>(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bindItem(item: Item)
}

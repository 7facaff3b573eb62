/*
 * Provides one renderer per view type for ItemAdapter. viewType is the key the renderer is
 * registered under. create casts the adapter's shared click listener to this renderer's Listener
 * type and then calls createViewHolder. bind casts the holder and the item to the renderer's type
 * parameters and then calls the holder's bindItem.
 */
package com.dalverex.dayworkapp.core.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * viewType has to equal the layoutId of the items this renderer draws, because ItemAdapter looks
 * up renderers by an item's layoutId.
 */
abstract class BaseAdapter<Item : LayoutProvider, ViewHolder : BaseViewHolder<Item>, Listener : OnItemClickListener>(
    val viewType: Int
) {
    fun bind(viewHolder: RecyclerView.ViewHolder, item: LayoutProvider) {
        val holder = viewHolder as? ViewHolder
            ?: throw IllegalStateException("Type not valid of instance ${viewHolder::class.simpleName}")
        val typedItem = item as? Item
            ?: throw IllegalStateException("Type not valid of instance ${item::class.simpleName}")
        holder.bindItem(typedItem)
    }

    fun create(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val typedListener = listener as? Listener
            ?: throw IllegalStateException("Type not valid of instance ${listener::class.simpleName}")
        return createViewHolder(parent, typedListener)
    }


    /** Renderers override either this or [onCreateViewHolder]; each falls back on the other. */
    open fun createViewHolder(
        parent: ViewGroup,
        listener: Listener
    ): RecyclerView.ViewHolder = onCreateViewHolder(parent, listener)

    open fun onCreateViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder =
        createViewHolder(parent, listener)
}

/*
 * Drives a RecyclerView list of LayoutProvider items through registered renderers. ListAdapter
 * holds the list and compares new lists with the given DiffUtil callback. Each item's layoutId
 * serves as its view type. onCreateViewHolder asks the renderer registered for that type to build
 * a holder with the shared listener, and onBindViewHolder passes the item to the same renderer. A
 * renderer has to be registered for every layoutId in the list before it is shown, because the
 * lookup result is used without a null check.
 */
package com.dalverex.dayworkapp.core.base

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val listener: OnItemClickListener, itemCallback: DiffUtil.ItemCallback<LayoutProvider>) :
    ListAdapter<LayoutProvider, RecyclerView.ViewHolder>(itemCallback) {

    private val renderers = SparseArray<BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>>()

    fun addRenderer(renderer: BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>) {
        // Each viewType may be registered only once. A second renderer with the same viewType
        // throws instead of replacing the first, and addDelegate, registerLayout and
        // registerRenderer all end here.
        if (renderers.get(renderer.viewType) != null) {
            throw IllegalStateException("ViewRenderer type ${renderer::class.simpleName} was already added!")
        }
        renderers.put(renderer.viewType, renderer)
    }

    /* The names the screens register renderers by. */
    fun addDelegate(renderer: BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>) = addRenderer(renderer)

    fun registerLayout(renderer: BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>) = addRenderer(renderer)

    fun registerRenderer(renderer: BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>) = addRenderer(renderer)

    override fun getItemViewType(position: Int): Int {
        return if (itemCount > 0) {
            getItem(position).layoutId
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val size = itemCount
        // Positions outside the range 0 to itemCount - 1 bind nothing.
        if (position >= 0 && size > position) {
            val item = getItem(position)
            renderers.get(item.layoutId).bind(holder, item)


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return renderers.get(viewType).create(parent, listener)

    }
}

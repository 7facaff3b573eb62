/*
 * Drives a RecyclerView that holds rows of different kinds: renderers are registered by viewType,
 * each item's layoutId serves as its view type, and creation and binding are handed to the
 * renderer found under that key. Renderers must be registered before items are set, and every
 * item's layoutId must match some renderer's viewType.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class MultiTypeAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private val renderers = SparseArray<BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>>()
    private var items: List<LayoutProvider> = emptyList()
    
    fun registerRenderer(renderer: BaseAdapter<out LayoutProvider, out BaseViewHolder<out LayoutProvider>, out OnItemClickListener>) {
        // A second renderer with the same viewType is rejected with IllegalStateException rather
        // than replacing the first.
        if (renderers.get(renderer.viewType) != null) {
            throw IllegalStateException("ViewRenderer type ${renderer::class.simpleName} was already added!")
        }
        
        renderers.put(renderer.viewType, renderer)
    }
    
    fun removeItem(position: Int) {
        // Positions at or past the end are ignored; otherwise a copy without that item replaces
        // the list and every row is redrawn.
        if (position < items.size) {
            setItems(items.toMutableList().apply {
                removeAt(position)
            })
        }
    }
    
    fun setItems(value: List<LayoutProvider>) {
        items = value
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun getItemViewType(position: Int): Int {
        return if (itemCount > 0) items[position].layoutId else -1
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val size = itemCount
        // Positions outside 0 until itemCount bind nothing.
        if (position < 0 || size <= position) {
            return
        }
        
        val item = items[position]
        val viewType = item.layoutId
        val renderer = renderers.get(viewType) as BaseAdapter<LayoutProvider, BaseViewHolder<LayoutProvider>, OnItemClickListener>
        
        renderer.bind(holder, item)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return renderers.get(viewType).create(parent, listener)
    }
}

package com.dalverex.dayworkapp.core.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item delegation model
 */
public abstract class ItemDelegate<VH extends RecyclerView.ViewHolder, M extends LayoutProvider, L extends OnItemClickListener> {

    /**
     * Fixed at construction; each delegate registered with an adapter should use a distinct value.
     */
    private int viewType;

    /**
     * Constructor
     *
     * @param viewType the view type of the delegate
     */
    protected ItemDelegate(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Get view type of the delegate
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * Bind view holder with item
     * @param holder    the view holder
     * @param item      the item to bind with
     */
    public abstract void bind(VH holder, M item);

    /**
     * Create view holder
     * @param parent the parent adapter view group
     * @param listener the callback listener to notify parent on item click
     */
    public abstract VH createViewHolder(ViewGroup parent, L listener);
}

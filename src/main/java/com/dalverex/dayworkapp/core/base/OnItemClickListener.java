package com.dalverex.dayworkapp.core.base;

/**
 * Item click interface
 */
public interface OnItemClickListener {
    /**
     * The position is the adapter position of the clicked item, as passed by the view holder.
     */
    void onItemClick(int position);
}

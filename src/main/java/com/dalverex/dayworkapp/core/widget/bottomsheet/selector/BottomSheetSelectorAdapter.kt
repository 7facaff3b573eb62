/*
 * Adapter for the bottom-sheet selector list. For each row it inflates layout_bottom_sheet_item
 * and builds a BottomSheetSelectorItemViewHolder. Each holder gets the shared CompositeDisposable
 * and the click listener.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import io.reactivex.disposables.CompositeDisposable

/**
 * The one CompositeDisposable passed in is handed to every view holder, so all rows' debounced
 * click subscriptions collect in the caller's container.
 */
class BottomSheetSelectorAdapter(private val compositeDisposable: CompositeDisposable) :
    BaseAdapter<BottomSheetSelectorItemViewEntity, BottomSheetSelectorItemViewHolder, BottomSheetSelectorAdapter.ItemClickListener>(
        R.layout.layout_bottom_sheet_item
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: ItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. This is the same
        // layout passed to the BaseAdapter constructor.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_bottom_sheet_item, parent, false)
        return BottomSheetSelectorItemViewHolder(view, compositeDisposable, listener)
    }

    /**
     * The view holder calls this with its currently bound entity, and only when that entity's
     * enable flag is true.
     */
    interface ItemClickListener : OnItemClickListener {
        fun onItemClick(item: BottomSheetSelectorItemViewEntity)
    }
}

/*
 * Supplies the header row of the work detail list. The adapter inflates the top item layout, pads
 * it, and passes it with the listener to TopDetailViewHolder, which turns save, share and chat
 * taps into calls on that listener.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.top_item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.RecyclerPaddingUtils
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.domain.work.WorkFavoriteEntity

class TopDetailAdapter : BaseAdapter<TopDetailViewEntity, TopDetailViewHolder, TopDetailAdapter.TopDetailListener>(R.layout.work_detail_top_item_layout) {
    /**
     * Callbacks the header row raises; onShareClicked gets the share view's screen position as x,
     * y and its size as width, height.
     */
    interface TopDetailListener : OnItemClickListener {
        fun onFavoriteChanged(workFavoriteEntity: WorkFavoriteEntity?, workId: Int)
        fun onShareClicked(itemLoc: IntArray, itemSize: IntArray)
        fun onChatClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, listener: TopDetailListener): RecyclerView.ViewHolder {
        return TopDetailViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.work_detail_top_item_layout,
                        parent, false
                )
                        .apply {
                            // Applies a 16 dp padding to the inflated view before the holder is
                            // built from it.
                            with(RecyclerPaddingUtils) { this@apply.setRvPadding(parent.context.getDpPixelSize(DpValue.Dp16)) }
                        },
                listener
        )
    }
}

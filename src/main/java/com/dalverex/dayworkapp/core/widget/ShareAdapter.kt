/*
 * Shows a list of share options, each pairing an image resource with a ShareType, and passes the
 * ShareType of a clicked row to onItemSelected. Binding and click handling both index the same
 * shareList by position.
 */
package com.dalverex.dayworkapp.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setVectorImage

class ShareAdapter(
    val shareList: List<Pair<Int, SelectShareView.ShareType>>,
    val onItemSelected: (SelectShareView.ShareType) -> Unit
) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        return ShareViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_share_work_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val item = shareList[position]
        holder.shareImage?.setVectorImage(item.first)

        // CopyLink shows its label; every other type shows its name.
        when (val shareItem = item.second) {
            SelectShareView.ShareType.CopyLink ->
                holder.shareTitle?.text = shareItem.label

            else ->
                holder.shareTitle?.text = shareItem.name
        }
    }

    override fun getItemCount(): Int {
        return shareList.size
    }

    /**
     * Inner, so the click handler can reach shareList and onItemSelected; the views are nullable,
     * so a layout without one of the ids skips that part of binding.
     */
    inner class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shareImage: ImageView? = itemView.findViewById(R.id.ivShareImage)
        val shareTitle: TextView? = itemView.findViewById(R.id.tvShareTitle)
        private val contentLayout: LinearLayout? = itemView.findViewById(R.id.llContent)

        init {
            contentLayout?.setOnClickListener {
                // The position is read at click time, so a recycled holder reports its current
                // item; it is -1 while the holder has no valid position.
                if (adapterPosition >= 0) {
                    shareList[adapterPosition].second.also {
                        onItemSelected.invoke(it)
                    }
                }
            }
        }
    }
}

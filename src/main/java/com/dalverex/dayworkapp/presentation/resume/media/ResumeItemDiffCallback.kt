/*
 * Compares resume media rows for DiffUtil. Two rows count as the same item when their layout ids
 * match. Their contents then match by type-specific rules: title rows always match, and photo,
 * video and add rows are compared with areEqual.
 */
package com.dalverex.dayworkapp.presentation.resume.media

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.areEqual
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.photo.PhotoTitleItem
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.videoitem.VideoItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.videotitle.VideoTitleItem

object ResumeItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    /**
     * Identity rests only on layoutId. Any two rows with equal layout ids are treated as the same
     * item even if they hold different data, and areContentsTheSame then decides whether the row
     * is rebound.
     */
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return oldItem.layoutId == newItem.layoutId
    }

    /**
     * Rows of different types, or of a type not listed here, fall through to the last branch and
     * return false.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Title rows always count as unchanged
        return if (oldItem is PhotoTitleItem && newItem is PhotoTitleItem) {
            true
        } else if (oldItem is PhotoItemViewEntity && newItem is PhotoItemViewEntity) {
            oldItem.areEqual(newItem)
        } else if (oldItem is VideoTitleItem && newItem is VideoTitleItem) {
            true
        } else if (oldItem is VideoItemViewEntity && newItem is VideoItemViewEntity) {
            oldItem.areEqual(newItem)
        } else oldItem is AddResumeItemViewEntity && newItem is AddResumeItemViewEntity && oldItem.areEqual(newItem)
    }
}

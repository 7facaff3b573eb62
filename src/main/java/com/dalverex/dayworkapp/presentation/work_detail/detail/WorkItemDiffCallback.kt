/*
 * Tells DiffUtil how to compare rows of the work detail list. Two rows count as the same item
 * whenever their runtime classes match, so several text rows all match one another, and their
 * differences show up only through content comparison. Contents are compared by equality for the
 * four known row types, tried in turn. A matching pair of any other class falls through to false,
 * so it is always treated as changed.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.ImageDetailViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail.MainDetailViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail.TextDetailViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.top_item.TopDetailViewEntity

object WorkItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider) = oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return if (oldItem::class == newItem::class) {
            // The safe casts yield null for rows that are not of the tried type, so the chain
            // moves on to the next type.
            callIfNotNull2(oldItem as? TopDetailViewEntity,
                           newItem as? TopDetailViewEntity) { _oldItem, _newItem ->
                _oldItem == _newItem
            }
                    ?: callIfNotNull2(oldItem as? MainDetailViewEntity,
                                      newItem as? MainDetailViewEntity) { _oldItem, _newItem ->
                        _oldItem == _newItem
                    }
                    ?: callIfNotNull2(oldItem as? TextDetailViewEntity,
                                      newItem as? TextDetailViewEntity) { _oldItem, _newItem ->
                        _oldItem == _newItem
                    }
                    ?: callIfNotNull2(oldItem as? ImageDetailViewEntity,
                                      newItem as? ImageDetailViewEntity) { _oldItem, _newItem ->
                        _oldItem == _newItem
                    }
                    ?: false

        } else false
    }
}

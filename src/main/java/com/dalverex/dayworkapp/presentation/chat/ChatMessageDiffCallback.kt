package com.dalverex.dayworkapp.presentation.chat

import androidx.recyclerview.widget.DiffUtil

/**
 * Items count as the same only under full equality; contents are then compared by layout and
 * item id alone.
 */
class ChatMessageDiffCallback(private val oldList: List<ChatItem>, private val newList: List<ChatItem>) : DiffUtil.Callback() {

    // Items are the same when they are equal
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldMessage == newItem
    }

    // Contents match when layout and item id match
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Changes to other fields do not trigger a rebind once the items already count as the
        // same.
        return oldMessage.layoutId == newItem.layoutId && oldMessage.itemId == newItem.itemId
    }

    // Size of the new list
    override fun getNewListSize() = newList.size

    // Size of the old list
    override fun getOldListSize() = oldList.size
}

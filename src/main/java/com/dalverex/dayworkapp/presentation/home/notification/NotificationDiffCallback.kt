/*
 * Tells the notification list's diffing which rows are the same item and which rows need
 * redrawing. It handles two row kinds: the empty-state placeholder and notification rows.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2

object NotificationDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Any two empty placeholders count as one item, and notifications match by id. The `?:
        // false` turns a null result from the pair call into false.
        return (oldItem is EmptyViewEntity && newItem is EmptyViewEntity) || callIfNotNull2(
            oldItem as? NotificationViewEntity, newItem as? NotificationViewEntity
        ) { _oldItem, _newItem ->
            _oldItem.id == _newItem.id
        } ?: false
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return when {
            oldItem is EmptyViewEntity && newItem is EmptyViewEntity -> {
                // Two placeholders have the same content only if they show the same message text.
                oldItem.messageToShow == newItem.messageToShow
            }
            else -> {
                // Uses the data class `==`, so a change in any of the notification's fields
                // redraws the row.
                callIfNotNull2(
                    oldItem as? NotificationViewEntity, newItem as? NotificationViewEntity
                ) { _oldItem, _newItem ->
                    _oldItem == _newItem
                } ?: false
            }
        }
    }
}

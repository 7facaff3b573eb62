/*
 * Tells RecyclerView's DiffUtil whether two list rows are the same item and whether their content
 * changed. Empty-state rows always match each other and are compared by their message. Transaction
 * rows match by coinsTransactionId and are compared by equals. Any mixed pair is treated as
 * different.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction.view

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2

object ItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {

        return if(oldItem is EmptyViewEntity && newItem is EmptyViewEntity){
            true

        } else{
            // as? turns rows that are not transaction items into null, and the elvis maps that
            // case to false.
            callIfNotNull2(oldItem as? DateCoinsTransactionItem, newItem as? DateCoinsTransactionItem) { _oldItem, _newItem ->
                _oldItem.viewEntity.coinsTransactionId == _newItem.viewEntity.coinsTransactionId
            }?: false
        }
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {

        return if(oldItem is EmptyViewEntity && newItem is EmptyViewEntity){
            oldItem.messageToShow == newItem.messageToShow

        } else{
            callIfNotNull2(oldItem as? DateCoinsTransactionItem, newItem as? DateCoinsTransactionItem) { _oldItem, _newItem ->
                _oldItem == _newItem
            }?: false
        }
    }
}

/*
 * Lets DiffUtil compare list rows, checking identity with ItemIdentityPredicate and contents with
 * ContentsEqualityPredicate.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull2

object OrderDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        // Rows that are not OrderView.ViewEntity cast to null, and a null result falls back to
        // false, so such rows never match.
        return callIfNotNull2(
            oldItem as? OrderView.ViewEntity,
            newItem as? OrderView.ViewEntity,
            ItemIdentityPredicate
        ) ?: false
    }

    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        return callIfNotNull2(
            oldItem as? OrderView.ViewEntity,
            newItem as? OrderView.ViewEntity,
            ContentsEqualityPredicate
        ) ?: false
    }
}

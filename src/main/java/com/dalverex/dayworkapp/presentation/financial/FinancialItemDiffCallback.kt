/*
 * DiffUtil callback for the financial rows. areContentsTheSame decides whether a matched row is
 * redrawn, based on the rows' equals.
 */
package com.dalverex.dayworkapp.presentation.financial

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewViewEntity

/**
 * Bank rows match by user bank id; every other row type appears once, so rows of the same class
 * match.
 */
object FinancialItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {

    override fun areItemsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean {
        if (oldItem is UserBankNewViewEntity && newItem is UserBankNewViewEntity) {
            return oldItem.getUserBankId() == newItem.getUserBankId()
        }
        // Example: an old and a new EmptyBankLayout match, but a bank row and the empty bank row
        // do not, because their classes differ.
        return oldItem::class == newItem::class
    }

    /**
     * Rows whose equals is not overridden compare by reference, so a freshly built row counts as
     * changed.
     */
    override fun areContentsTheSame(oldItem: LayoutProvider, newItem: LayoutProvider): Boolean =
        oldItem == newItem
}

/*
 * Creates rows for the user's bank accounts. It inflates layout_user_bank_new_view and hands the
 * listener to UserBankNewViewHolder, which calls openUserBank when a card is tapped.
 */
package com.dalverex.dayworkapp.presentation.financial.userbank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.presentation.financial.FinancialItemListener

class UserBankNewDelegate : BaseAdapter<UserBankNewViewEntity, UserBankNewViewHolder, UserBankNewDelegate.Listener>(
    R.layout.layout_user_bank_new_view
) {
    override fun createViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_bank_new_view, parent, false)
        return UserBankNewViewHolder(
            view,
            listener
        )
    }

    /**
     * Declares no members of its own, so every callback the holder uses, such as openUserBank,
     * comes from FinancialItemListener.
     */
    interface Listener: FinancialItemListener
}

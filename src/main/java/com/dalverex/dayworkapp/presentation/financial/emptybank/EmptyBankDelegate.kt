/*
 * Supplies the "no bank account yet" row of the financial list. It inflates the empty-bank layout
 * and hands the listener to the view holder, which uses it to open the bank screen when the row is
 * tapped.
 */
package com.dalverex.dayworkapp.presentation.financial.emptybank

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.presentation.financial.FinancialItemListener

class EmptyBankDelegate : BaseAdapter<EmptyBankLayout, EmptyBankViewHolder, EmptyBankDelegate.EmptyBankListener>(R.layout.layout_empty_user_bank_view) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: EmptyBankListener): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_empty_user_bank_view, parent, false)
        // The listener is passed in here so the holder can wire the click once, at creation.
        return EmptyBankViewHolder(view, listener)
    }

    /**
     * Narrows the financial item callbacks to the type this delegate accepts.
     */
    interface EmptyBankListener : FinancialItemListener
}

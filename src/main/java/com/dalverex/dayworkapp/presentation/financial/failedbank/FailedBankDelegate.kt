/*
 * Supplies the failed-bank row: it inflates the failed-bank layout and returns a view holder for
 * it. The listener it receives is not given to the holder, so the row has no click handling.
 */
package com.dalverex.dayworkapp.presentation.financial.failedbank

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class FailedBankDelegate : BaseAdapter<FailedBankLayout, FailedBankViewHolder, OnItemClickListener>(R.layout.layout_failed_user_bank) {
    override fun onCreateViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_failed_user_bank, parent, false)
        return FailedBankViewHolder(view)
    }
}

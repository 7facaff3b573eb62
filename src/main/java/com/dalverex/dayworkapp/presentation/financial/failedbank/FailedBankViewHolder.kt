/*
 * Static row for the failed-bank layout; bind has nothing to set.
 */
package com.dalverex.dayworkapp.presentation.financial.failedbank

import android.view.View

import com.dalverex.dayworkapp.core.base.BaseViewHolder

class FailedBankViewHolder(view: View) : BaseViewHolder<FailedBankLayout>(view) {
    override fun bind(item: FailedBankLayout) {

    }
}

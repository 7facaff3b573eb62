/*
 * Holds the inflated header view. bind sets nothing, because the singleton item carries no data.
 */
package com.dalverex.dayworkapp.presentation.id_card.address_header

import android.view.View

import com.dalverex.dayworkapp.core.base.BaseViewHolder

class AddressHeaderViewHolder(view: View) : BaseViewHolder<AddressHeaderEntity>(view) {
    override fun bind(item: AddressHeaderEntity) {
    }
}

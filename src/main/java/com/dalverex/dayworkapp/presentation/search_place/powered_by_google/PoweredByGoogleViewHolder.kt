/*
 * Holder for the attribution row; bind does nothing because the inflated layout shows no per-item
 * data.
 */
package com.dalverex.dayworkapp.presentation.search_place.powered_by_google

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class PoweredByGoogleViewHolder(view: View) :
    BaseViewHolder<PoweredByGoogleItem>(view) {

    override fun bind(item: PoweredByGoogleItem) {

    }
}

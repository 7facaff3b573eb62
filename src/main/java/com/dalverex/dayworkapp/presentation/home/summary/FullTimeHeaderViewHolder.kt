/*
 * View holder for the static full-time header row, whose bind leaves the inflated view unchanged.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class FullTimeHeaderViewHolder(
	view: View
) : BaseViewHolder<FullTimeHeaderViewEntity>(view) {

	override fun bind(item: FullTimeHeaderViewEntity) {
		// Static header; nothing to bind.
	}
}

/*
 * Carries preformatted labels and an optional address location for the main work-detail row, and
 * gives the main-detail layout as its layout id.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import app.filter.LocationEntity

internal data class MainDetailViewEntity(
	val title: String,
	val companyLabel: String,
	val jobTypeLabel: String,
	val paymentLabel: String,
	val workingTimeLabel: String,
	val workingDateLabel: String,
	val positionCountLabel: String,
	val workAddressLabel: String,
	val workAddressLocation: LocationEntity?
) : LayoutProvider {

	override val layoutId: Int
		get() = R.layout.layout_item_main_detail

}

/*
 * Fills the main-detail row with a MainDetailViewEntity's labels and sends taps on the address
 * container to the listener. The click handler is set once, when the holder is built, and reads
 * whichever item was bound last. So bind must run before any tap.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalverex.dayworkapp.core.base.BaseViewHolder

import app.resources.ViewIds

import kotlinx.android.extensions.LayoutContainer

internal class MainDetailViewHolder(
	view: View,
	listener: MainDetailAdapter.MainDetailListener
) : BaseViewHolder<MainDetailViewEntity>(view), LayoutContainer {

	/**
	 * This is replaced on each bind, so the one click listener always sees the row that is on
	 * screen now.
	 */
	private lateinit var item: MainDetailViewEntity

	override val containerView: View
		get() = itemView

	init {
		itemView.findViewById<ConstraintLayout>(ViewIds.clWorkAddress)
			.setOnClickListener {
				// Taps on rows that have no location are dropped.
				item.workAddressLocation?.let {
					listener.onWorkAddressClick(it)
				}
			}
	}

	override fun bind(item: MainDetailViewEntity) {
		this.item = item
		with(itemView) {
			findViewById<TextView>(ViewIds.tvTitle).text = item.title
			findViewById<TextView>(ViewIds.tvCompany).text = item.companyLabel
			findViewById<TextView>(ViewIds.tvJobType).text = item.jobTypeLabel
			findViewById<TextView>(ViewIds.tvPayment).text = item.paymentLabel
			findViewById<TextView>(ViewIds.tvWorkingDate).text = item.workingDateLabel
			findViewById<TextView>(ViewIds.tvWorkingTime).text = item.workingTimeLabel
			findViewById<TextView>(ViewIds.tvPositionCount).text = item.positionCountLabel
			findViewById<TextView>(ViewIds.tvWorkAddress).text = item.workAddressLabel
		}
	}

}

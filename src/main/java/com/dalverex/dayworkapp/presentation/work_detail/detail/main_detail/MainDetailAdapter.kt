/*
 * Builds the rows for the main work-detail item. It inflates the main-detail layout and pads it
 * with the pixel size of DpValue.Dp16 through setRvPadding. It then passes the adapter's listener
 * to a MainDetailViewHolder, which reports address taps through onWorkAddressClick.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.RecyclerPaddingUtils
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

import app.filter.LocationEntity

internal class MainDetailAdapter :
	BaseAdapter<MainDetailViewEntity, MainDetailViewHolder, MainDetailAdapter.MainDetailListener>(
		R.layout.layout_item_main_detail
	) {

	/**
	 * Adds an address tap to the shared item-click contract, and that tap receives the item's
	 * location.
	 */
	interface MainDetailListener : OnItemClickListener {
		fun onWorkAddressClick(location: LocationEntity)
	}

	override fun createViewHolder(
		parent: ViewGroup,
		listener: MainDetailListener
	): RecyclerView.ViewHolder {
		// attachToRoot is false, so the view is not attached to parent here and RecyclerView adds
		// it later.
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.layout_item_main_detail, parent, false)
		with(RecyclerPaddingUtils) { view.setRvPadding(parent.context.getDpPixelSize(DpValue.Dp16)) }
		return MainDetailViewHolder(view, listener)
	}

}

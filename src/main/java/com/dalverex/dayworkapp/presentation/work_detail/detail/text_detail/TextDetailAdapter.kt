/*
 * Creates the rows for text-only detail items. It inflates the text-detail layout, pads it with
 * the pixel size of DpValue.Dp16 through setRvPadding, and wraps it in a TextDetailViewHolder.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.RecyclerPaddingUtils
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

internal class TextDetailAdapter :
	BaseAdapter<TextDetailViewEntity, TextDetailViewHolder, OnItemClickListener>(
		R.layout.layout_item_text_detail
	) {

	override fun createViewHolder(
		parent: ViewGroup,
		listener: OnItemClickListener
	): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.layout_item_text_detail, parent, false)
		with(RecyclerPaddingUtils) { view.setRvPadding(parent.context.getDpPixelSize(DpValue.Dp16)) }
		// The listener is not handed to the holder, because TextDetailViewHolder takes only the
		// view.
		return TextDetailViewHolder(view)
	}

}

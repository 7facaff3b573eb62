/*
 * Shows a TextDetailViewEntity's title and body in the row's two text views. Because these are
 * SpannedString values, their styling spans stay in place when they are set as TextView text.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail

import android.view.View
import android.widget.TextView

import com.dalverex.dayworkapp.core.base.BaseViewHolder

import app.resources.ViewIds

import kotlinx.android.extensions.LayoutContainer

internal class TextDetailViewHolder(
	view: View,
) : BaseViewHolder<TextDetailViewEntity>(view), LayoutContainer {

	override val containerView: View
		get() = itemView

	override fun bind(item: TextDetailViewEntity) {
		itemView.findViewById<TextView>(ViewIds.tvTitle)
			.text = item.title
		itemView.findViewById<TextView>(ViewIds.tvDescription)
			.text = item.body
	}

}

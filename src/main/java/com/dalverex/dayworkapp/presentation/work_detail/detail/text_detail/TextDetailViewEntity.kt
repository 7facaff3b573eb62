/*
 * Holds a styled title and body for a text-only detail row, and gives the text-detail layout as
 * its layout id.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.text_detail

import android.text.SpannedString

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

internal data class TextDetailViewEntity(
	val title: SpannedString,
	val body: SpannedString
) : LayoutProvider {

	override val layoutId: Int
		get() = R.layout.layout_item_text_detail

}

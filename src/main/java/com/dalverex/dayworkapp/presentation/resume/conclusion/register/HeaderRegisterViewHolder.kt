/*
 * Shows the registration summary header: the percentage as text, in a theme color chosen by
 * threshold, with the description beneath it.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_c_header_register.*

class HeaderRegisterViewHolder(view: View) : BaseViewHolder<CHeaderRegisterViewEntity>(view), LayoutContainer {
    override val containerView: View? get() = itemView
    override fun bind(item: CHeaderRegisterViewEntity) {
        // Colors come from theme attributes: 50 or below gets the failed color, 51 to 80 gets
        // colorPrimaryDark, and above 80 gets the success color. For example, 80 still gets
        // colorPrimaryDark.
        when {
            item.percentage <= 50 -> tvPercentage.setTextColor(itemView.context.getColorFromThemeAttribute(R.attr.dayWorkFailedColor))
            item.percentage <= 80 -> tvPercentage.setTextColor(itemView.context.getColorFromThemeAttribute(R.attr.colorPrimaryDark))
            else -> tvPercentage.setTextColor(itemView.context.getColorFromThemeAttribute(R.attr.dayWorkSuccessColor))
        }
        val percentageText = "${item.percentage}%"
        tvPercentage.text = percentageText
        tvDescription.text = item.description
    }
}

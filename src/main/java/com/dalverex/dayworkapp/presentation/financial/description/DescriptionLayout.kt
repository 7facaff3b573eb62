/*
 * Data-free marker that maps a list entry to the description row's layout.
 */
package com.dalverex.dayworkapp.presentation.financial.description

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object DescriptionLayout : LayoutProvider {
    override val layoutId: Int = R.layout.layout_financial_description
}

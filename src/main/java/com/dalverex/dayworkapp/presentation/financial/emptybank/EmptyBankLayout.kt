/*
 * Data-free marker that maps a list entry to the empty-bank row's layout.
 */
package com.dalverex.dayworkapp.presentation.financial.emptybank

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

object EmptyBankLayout : LayoutProvider {
    override val layoutId: Int = R.layout.layout_empty_user_bank_view
}

package com.dalverex.dayworkapp.presentation.financial.failedbank

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The failed-bank row has no data of its own, so one instance serves every list.
 */
object FailedBankLayout : LayoutProvider {
    override val layoutId: Int = R.layout.layout_failed_user_bank
}

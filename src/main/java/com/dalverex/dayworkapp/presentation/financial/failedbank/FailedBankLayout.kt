package com.dalverex.dayworkapp.presentation.financial.failedbank

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The private constructor means no instance can be created from outside this class.
 */
class FailedBankLayout private constructor() : LayoutProvider {
    override val layoutId: Int = R.layout.layout_failed_user_bank
}

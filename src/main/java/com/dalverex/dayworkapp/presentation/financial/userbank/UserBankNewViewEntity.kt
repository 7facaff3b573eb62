/*
 * Immutable row model for one bank account. It pairs the account fields with the presentation
 * values the mapper derives. Only the values the row displays, plus the id, have getters. Because
 * it is a data class, equality still compares every constructor field, including those without
 * getters.
 */
package com.dalverex.dayworkapp.presentation.financial.userbank

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.bank.UserBankState

data class UserBankNewViewEntity(
    private val userBankId: Int,
    private val userBankAccountNumber: String,
    private val userBankAccountHolderName: String,
    private val userBankStateLabel: String,
    private val userBankStateLabelColorID: Int,
    private val userBankStateIconID: Int,
    private val userBankState: UserBankState,
    private val userBookBankImageUrl: String,
    private val bankId: Int,
    private val bankName: String,
    private val bankLogoImageUrl: String?
) : LayoutProvider {

    fun getUserBankId(): Int {
        return userBankId
    }

    fun getUserBankAccountNumber(): String {
        return userBankAccountNumber
    }

    fun getUserBankAccountHolderName(): String {
        return userBankAccountHolderName
    }

    fun getUserBankStateLabel(): String {
        return userBankStateLabel
    }

    /**
     * Holds the value from getWarningColor, getSurfaceColor or getFailedColor. The holder passes
     * it straight to setTextColor, so it is used as a color value, not a resource id.
     */
    fun getUserBankStateLabelColorID(): Int {
        return userBankStateLabelColorID
    }

    /**
     * A drawable resource id that the holder passes to setImageResource.
     */
    fun getUserBankStateIconID(): Int {
        return userBankStateIconID
    }

    fun getBankName(): String {
        return bankName
    }

    /**
     * May be null and is handed to Glide unchanged.
     */
    fun getBankLogoImageUrl(): String? {
        return bankLogoImageUrl
    }

    override val layoutId: Int
        get() = R.layout.layout_user_bank_new_view
}

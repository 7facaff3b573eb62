/*
 * Coins row data; coins is shown as-is in the row and may be null.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.coins

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ProfileCoinsViewEntity(val coins: String?) : LayoutProvider {
    override val layoutId: Int get() = R.layout.profile_coins_item_layout
}

/*
 * Holds the summary header data. A null profileImageUrl makes ProfileViewHolder skip image
 * loading, and layoutId matches the layout used by ProfileItemDelegate.
 */
package com.dalverex.dayworkapp.presentation.home.profile.summary

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ProfileViewEntity(
    val profileImageUrl: String?,
    val nameLastName: String,
    val basicInfo: String,
    val rating: Float
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.profile_item_view_layout
}

/*
 * Wraps a BlacklistEntity as a list row whose layoutId always selects the user_blacklist_layout
 * row layout.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.user.BlacklistEntity

class BlacklistItem(val blacklistEntity: BlacklistEntity) : LayoutProvider {
    
    override val layoutId: Int
    get () = R.layout.user_blacklist_layout
}

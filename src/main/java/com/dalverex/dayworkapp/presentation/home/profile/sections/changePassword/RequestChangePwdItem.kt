/*
 * A marker item with no data, whose layoutId names the change-password row layout.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

class RequestChangePwdItem  : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_profile_request_change_pwd
}

/*
 * Adds header theming on top of LocationPermissionActivity: when views are initialised, the
 * AppBarLayout background takes the surface colour and the home icon is tinted with the secondary
 * colour, both resolved from this activity.
 */
package com.dalverex.dayworkapp.core.base

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.google.android.material.appbar.AppBarLayout
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor

abstract class HeaderThemedActivity : LocationPermissionActivity() {

    override fun initViews() {
        findViewById<AppBarLayout>(ViewIds.flHeader).setBackgroundColor(getSurfaceColor(this))
        ImageViewCompat.setImageTintList(
            findViewById<ImageView>(ViewIds.imvHome),
            ColorStateList.valueOf(getSecondaryColor(this))
        )
    }
}

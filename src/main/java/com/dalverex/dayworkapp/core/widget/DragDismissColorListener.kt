/*
 * Fades the status or navigation bar while a drag-to-dismiss gesture moves, restores both bars
 * when the drag returns to rest, and closes the activity once it is dismissed. Each fade scales
 * from the bar alphas recorded at construction, so repeated frames never compound.
 */
package com.dalverex.dayworkapp.core.widget

import android.app.Activity
import android.graphics.Color
import android.os.Build
import com.dalverex.dayworkapp.core.theme.isTablet
import com.dalverex.dayworkapp.core.theme.withAlpha

open class DragDismissColorListener(private val activity: Activity) : ElasticDragDismissFrameLayout.DragListener() {

    /**
     * Recorded once because onDrag keeps overwriting the live colour's alpha.
     */
    private var statusBarAlpha = 0
    private var navigationBarAlpha = 0
    private var hasNavigationBar = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarAlpha = Color.alpha(activity.window.statusBarColor)
            navigationBarAlpha = Color.alpha(activity.window.navigationBarColor)
            hasNavigationBar = activity.isTablet()
        }
    }

    override fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (elasticOffsetPixels > 0) {
                // Example: a recorded alpha of 255 and a rawOffset of 0.4 give 0.6 * 255 = 153.
                activity.window.statusBarColor = activity.window.statusBarColor.withAlpha(((1f - rawOffset) * statusBarAlpha).toInt())
            } else if (elasticOffsetPixels == 0f) {
                activity.window.statusBarColor = activity.window.statusBarColor.withAlpha(statusBarAlpha)
                activity.window.navigationBarColor = activity.window.navigationBarColor.withAlpha(navigationBarAlpha)
            } else if (hasNavigationBar) {
                // Negative offsets fade the navigation bar only when isTablet set
                // hasNavigationBar.
                activity.window.navigationBarColor = activity.window.navigationBarColor.withAlpha(((1f - rawOffset) * navigationBarAlpha).toInt())
            }
        }
    }

    override fun onDismissed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets any exit transition run before the activity closes.
            activity.finishAfterTransition()
        } else {
            activity.finish()
        }
    }
}

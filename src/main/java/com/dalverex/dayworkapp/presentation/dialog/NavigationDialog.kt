/*
 * Wraps a PositiveDialog whose title, description and button label all come from string resources,
 * and exposes only show().
 */
package com.dalverex.dayworkapp.presentation.dialog

import android.content.Context
import app.resources.dialog.common.PositiveDialog
import com.dalverex.dayworkapp.R

/**
 * Tells the user that their account needs more before going on, then runs [onNavigate] to open
 * the screen that asks for it.
 */
class NavigationDialog private constructor(private val dialog: PositiveDialog) {

    fun show() = dialog.show()

    companion object factory {
        // Passes false where ErrorDialog passes true. onNavigate goes to the dialog unchanged and
        // runs only when the dialog invokes it.
        fun create(context: Context, onNavigate: () -> Unit): NavigationDialog = NavigationDialog(
            PositiveDialog.create(
                context,
                context.getString(R.string.label_navigation_dialog_title),
                context.getString(R.string.label_navigation_dialog_description),
                false,
                context.getString(R.string.label_navigation_dialog_button),
                onNavigate
            )
        )
    }
}

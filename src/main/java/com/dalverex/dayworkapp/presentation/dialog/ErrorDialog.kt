/*
 * Builds a NegativeDialog and exposes only show(), so callers cannot reach the dialog's other
 * members. Since the companion is named factory, Java code calls ErrorDialog.factory.create.
 */
package com.dalverex.dayworkapp.presentation.dialog

import android.content.Context
import app.resources.dialog.common.NegativeDialog

/**
 * The failure dialog of the screens: a title, an optional message, and one button that runs
 * [positiveBlock]; [negativeText] replaces the button's label when given.
 */
class ErrorDialog private constructor(private val dialog: NegativeDialog) {

    fun show() = dialog.show()

    companion object factory {
        // The fourth argument is always true here. message may be null, and negativeText defaults
        // to null.
        fun create(
            context: Context,
            title: String,
            message: String?,
            negativeText: String? = null,
            positiveBlock: () -> Unit = {}
        ): ErrorDialog = ErrorDialog(NegativeDialog.create(context, title, message, true, negativeText, positiveBlock))
    }
}

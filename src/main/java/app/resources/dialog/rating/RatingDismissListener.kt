/*
 * Forwards every dismissal of its dialog to an optional callback, doing nothing when it is null.
 */
package app.resources.dialog.rating

import android.content.DialogInterface

internal class RatingDismissListener(
    private val callback: (() -> Unit)?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {

        callback?.invoke()
    }
}

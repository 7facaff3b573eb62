/*
 * Forwards a dialog cancel to an optional callback; a null callback makes cancels do nothing.
 */
package app.resources.dialog.rating

import android.content.DialogInterface

internal class RatingCancelListener(
    private val callback: (() -> Unit)?
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {

        callback?.invoke()
    }
}

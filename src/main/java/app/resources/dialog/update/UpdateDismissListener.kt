/*
 * Hands each dismissal of its dialog to an optional callback; a null callback means nothing
 * happens.
 */
package app.resources.dialog.update

import android.content.DialogInterface

internal class UpdateDismissListener(private val callback: (() -> Unit)?) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {

        callback?.invoke()
    }
}

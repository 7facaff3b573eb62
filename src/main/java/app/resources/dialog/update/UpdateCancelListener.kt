/*
 * Passes a dialog cancel on to an optional callback; a null callback makes it a no-op.
 */
package app.resources.dialog.update

import android.content.DialogInterface

internal class UpdateCancelListener(private val callback: (() -> Unit)?) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {

        callback?.invoke()
    }
}

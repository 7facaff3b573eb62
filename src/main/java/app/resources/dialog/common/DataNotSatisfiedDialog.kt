/*
 * Builds a non-cancelable, transparent Material alert dialog whose navigate button closes it and
 * then runs the caller's callback. Callers get an instance only through create. Nothing is built
 * until show or dismiss first touches the lazy dialog; that first access inflates the layout,
 * wires the button and sizes the window to a share of the screen width.
 */
package app.resources.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class DataNotSatisfiedDialog private constructor(context: Context, onNavigate: () -> Unit) :
    LayoutContainer {
    @delegate:SuppressLint("InflateParams")
    private val dialog by lazy {
        val modifiedContext = android.view.ContextThemeWrapper(
            context,
            R.style.DayWorkTransparentBackground
        )
        dialogRootLayout = LayoutInflater.from(modifiedContext).inflate(
            R.layout.dialog_user_data_not_satisfied,
            null
        )
        val alertDialog = MaterialAlertDialogBuilder(modifiedContext).create()
        dialogRootLayout?.let { alertDialog.setView(it) }
        alertDialog.setCancelable(false)
        dialogRootLayout?.findViewById<Button>(R.id.btnNavigate)?.setOnClickListener {
            dismiss()
            onNavigate.invoke()
        }
        val displayMetrics = DisplayMetrics()
        alertDialog.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val scale = displayMetrics.density
        val dpWidth = width / scale
        // Screens narrower than 600dp get a wider share of the width
        val result =
            if (dpWidth < 600) width * 0.8 else width * 0.6
        alertDialog.window?.setLayout(result.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog
    }

    @SuppressLint("InflateParams")
    private var dialogRootLayout: View? = null
    override val containerView: View?
        get() = this.dialogRootLayout

    fun dismiss() {
        this.dialog.dismiss()
    }

    fun show() {
        if (!this.dialog.isShowing) this.dialog.show()
    }

    companion object DialogFactory {
        fun create(
            context: Context,
            onNavigate: () -> Unit,
        ): DataNotSatisfiedDialog = DataNotSatisfiedDialog(context, onNavigate)
    }
}

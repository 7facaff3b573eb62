/*
 * Presents a close-only notice in a transparent, title-less, animated dialog whose layout is
 * inflated lazily. Creating it through create forces that inflation. The close button only
 * dismisses and gives no callback to the caller.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class IdCardVerifyingDialog private constructor(private val context: Context) :
    LayoutContainer {
    private var contentView: View? = null
    /**
     * requestFeature has to come before setContentView, because the window rejects feature
     * requests after content is set. The transparent background leaves only the inflated layout
     * visible.
     */
    private val dialog: Dialog by lazy {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_id_card_being_verified, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let {
                setContentView(it)
            }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    init {
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }
    }

    override val containerView: View?
        get() = contentView

    fun show() {
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    fun dismiss() = dialog.dismiss()

    companion object Factory {
        fun create(context: Context): IdCardVerifyingDialog {
            return IdCardVerifyingDialog(context)
        }
    }
}

/*
 * Shows a notice in a title-less, transparent, animated dialog that is created lazily but forced
 * at construction by the init block. Its close button calls the optional onClose before
 * dismissing. The callback is read at click time, so setOnClose may come before or after show.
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

class IncompleteIdCardDialog private constructor(private val context: Context) :
    LayoutContainer {
    private var contentView: View? = null
    private val dialog: Dialog by lazy {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_incomplete_id_card_information, null)
        Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            contentView?.let {
                setContentView(it)
            }
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * If the layout has no btnClose, the safe call wires nothing. The dialog then closes only by
     * back press or an outside touch, because it keeps the default cancelable setting.
     */
    init {
        dialog.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }
    }

    private var onClose: (() -> Unit)? = null
    override val containerView: View?
        get() = contentView

    fun show() {
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    fun dismiss() = dialog.dismiss()

    fun setOnClose(onClose: (() -> Unit)?) {
        this.onClose = onClose
    }

    companion object Factory {
        fun create(context: Context): IncompleteIdCardDialog {
            return IncompleteIdCardDialog(context)
        }
    }
}

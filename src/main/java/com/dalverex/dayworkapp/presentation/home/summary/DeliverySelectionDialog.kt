/*
 * Wraps a dialog with no title and a transparent background that offers three delivery choices and
 * reports the picked one as a DeliveryType. Instances come only from create. The first init
 * inflates the layout into containerView, and the second init wires the three rows through
 * synthetic view lookups that read containerView, so the two blocks must stay in this order. Each
 * choice dismisses the dialog before calling the listener.
 */
package com.dalverex.dayworkapp.presentation.home.summary

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_delivery_selection.*

class DeliverySelectionDialog private constructor(
    context: Context,
    listener: ((DeliveryType) -> Unit)?
) :
    LayoutContainer {

    companion object {
        fun create(context: Context, listener: ((DeliveryType) -> Unit)?): DeliverySelectionDialog {
            return DeliverySelectionDialog(context, listener)
        }
    }

    // The null initializer runs before the first init block, so the view assigned there is the
    // value that remains.
    override var containerView: View? = null

    private val dialog: Dialog

    init {
        dialog = Dialog(context).apply {
            containerView = LayoutInflater.from(context).inflate(R.layout.dialog_delivery_selection, null)
            // Android requires window features to be requested before content is set, so this call
            // must come before setContentView below.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            containerView?.also { v -> setContentView(v) }
            window?.attributes?.also { attributes -> attributes.windowAnimations = R.style.DayWorkDialogAnimation }

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // The guard keeps repeated show calls from showing an already visible dialog again.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    init {
        tvFoodDelivery.setOnClickListener {
            dismiss()
            listener?.invoke(DeliveryType.Food)
        }

        tvMedicalDelivery.setOnClickListener {
            dismiss()
            listener?.invoke(DeliveryType.Medical)
        }

        tvPatientDelivery.setOnClickListener {
            dismiss()
            listener?.invoke(DeliveryType.PatientDeliveryCenter)
        }
    }

    enum class DeliveryType {
        Food,
        Medical,
        PatientDeliveryCenter
    }
}

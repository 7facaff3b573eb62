/*
 * Asks whether a new patient case has an appointment and lets the user attach one optional image
 * before confirming. Tapping the attach area only calls onAttach. The image appears once the
 * caller passes its URI to showSelectedImage, which stores it and swaps the attach area for a
 * preview, and the remove icon clears it again. On proceed the dialog closes and onSelect receives
 * the radio choice and the URI held at that moment, or null.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer

class CreatePatientCaseDialog private constructor(
    val context: Context,
    onSelect: ((SelectedType, String?) -> Unit)?,
    onAttach: (() -> Unit)?
) : LayoutContainer {
    /**
     * Resolved on first use in showSelectedImage and used as the preview's corner radius in
     * pixels.
     */
    private val imageSize by lazy { context.resources.getDimensionPixelSize(R.dimen.size8dp) }
    private val dialog = Dialog(context)
    private val view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_create_case_appointment_selection, null)
    /**
     * Null until showSelectedImage sets it, and null again after the remove icon is tapped. This
     * is the value onSelect receives.
     */
    private var selectedImageUri: String? = null

    enum class SelectedType {
        YES, NO, FAILED_UNCHECKED
    }

    companion object {
        fun create(
            context: Context,
            onSelect: ((SelectedType, String?) -> Unit)?,
            onAttach: (() -> Unit)?
        ): CreatePatientCaseDialog {
            return CreatePatientCaseDialog(context, onSelect, onAttach)
        }
    }

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(ViewIds.tvProceed).setOnClickListener {
            dismiss()
            // dismiss does not clear the view state, so selectedType still reads the radio group
            // after the dialog closes.
            onSelect?.invoke(selectedType(), selectedImageUri)
        }
        view.findViewById<ConstraintLayout>(ViewIds.clAttachImage).setOnClickListener {
            onAttach?.invoke()
        }
        view.findViewById<ImageView>(ViewIds.imvRemovedPhoto).setOnClickListener {
            selectedImageUri = null
            view.findViewById<ConstraintLayout>(ViewIds.clAttachedImage).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.clAttachImage).visibility = View.VISIBLE
        }
    }

    private fun selectedType(): SelectedType {
        val checkedType = view.findViewById<RadioGroup>(ViewIds.rgPatientAppointment).checkedRadioButtonId
        // checkedRadioButtonId is -1 when nothing is checked. That matches neither button and
        // falls through to FAILED_UNCHECKED.
        return if (checkedType == view.findViewById<RadioButton>(ViewIds.rdHasAppointment).id) {
            SelectedType.YES
        } else if (checkedType == view.findViewById<RadioButton>(ViewIds.rdNoAppointment).id
        ) {
            SelectedType.NO
        } else {
            SelectedType.FAILED_UNCHECKED
        }
    }

    override val containerView: View
        get() = view

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Can be called again to replace the image. The latest URI wins, and Glide loads it into the
     * preview with rounded corners.
     */
    fun showSelectedImage(imageSelectedURI: String) {
        view.findViewById<ConstraintLayout>(ViewIds.clAttachImage).visibility = View.GONE
        view.findViewById<ConstraintLayout>(ViewIds.clAttachedImage).visibility = View.VISIBLE
        selectedImageUri = imageSelectedURI
        Glide.with(context)
                .load(imageSelectedURI)
                .transform(RoundedCorners(imageSize))
                .into(view.findViewById<ImageView>(ViewIds.imvPhoto))
    }
}

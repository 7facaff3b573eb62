/*
 * Wraps a plain Dialog around the manual entry layout. The private constructor forces callers
 * through create, and show and dismiss act on that one dialog.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.dalverex.dayworkapp.R

/**
 * Lets the user type the code instead of scanning it; proceeding with a non-blank code hands it on.
 */
class ManualEntryDialog private constructor(activity: Activity, onSubmit: (String) -> Unit) {

    private val dialog = Dialog(activity)
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_manual_entry_code, null)

    companion object {
        fun create(activity: Activity, onSubmit: (String) -> Unit): ManualEntryDialog {
            return ManualEntryDialog(activity, onSubmit)
        }
    }

    init {
        // A window feature has to be requested before setContentView, so this line must come
        // first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tvProceed).setOnClickListener {
            // Surrounding spaces are cut, so "  AB12 " is submitted as "AB12"; an all-space entry
            // keeps the dialog open and calls nothing.
            val code = view.findViewById<EditText>(R.id.edtManualEntryCode).text.toString().trim()
            if (code.isNotBlank()) {
                // The dialog is closed first, so it is already gone by the time onSubmit runs.
                dismiss()
                onSubmit(code)
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }
}

/*
 * Shows a terms-acceptance message whose annotated words open the terms or privacy screens, and
 * reports acceptance back to whoever hosts the dialog. The host creates it through createFragment,
 * which puts an action code into the arguments. onCreate reads that code, onSaveInstanceState
 * stores it and onActivityCreated restores it after recreation. When Accept is tapped, the code
 * goes to the parent fragment if there is one, otherwise to the activity, and then the dialog
 * dismisses itself.
 */
package com.dalverex.dayworkapp.presentation.terms_and_condition

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import app.network.error.ApiException2.UnexpectedException
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.ClickableSpanHelper
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TermsAcceptanceDialog : DialogFragment() {

    /**
     * Implemented by the parent fragment or activity; it receives the same action code the dialog
     * was created with, so the host can tell which flow asked for acceptance.
     */
    interface TermsAcceptanceClickListener {
        fun onAcceptAction(actionCode: Int)
    }

    /**
     * Stays -1 when no arguments were supplied; the value is passed back to the host unchanged.
     */
    private var actionCode = -1

    companion object FACTORY {
        private const val KEY_ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS = "ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS"

        /**
         * Keeping the code in arguments rather than a constructor parameter lets the fragment
         * manager recreate the dialog with the same value.
         */
        fun createFragment(actionCode: Int): TermsAcceptanceDialog = TermsAcceptanceDialog().apply {
            arguments = Bundle().apply { putInt(KEY_ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS, actionCode) }
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * The caller safe-casts the host, so a host that does not implement the interface arrives here
     * as null and makes this throw UnexpectedException instead of dismissing.
     */
    private fun notifyAccepted(termsAcceptanceClickListener: TermsAcceptanceClickListener?) {
        if (termsAcceptanceClickListener != null) {
            termsAcceptanceClickListener.onAcceptAction(actionCode)
            dismiss() //dismiss current
        } else {
            throw UnexpectedException("Component that invoke this dialog is not a subclass of TermsAcceptanceClickListener!\n That component: $termsAcceptanceClickListener")
        }
    }

    /**
     * Runs after onCreate, so a value saved in onSaveInstanceState replaces the one read from
     * arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            actionCode = it.getInt(KEY_ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS)
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionCode = arguments?.getInt(KEY_ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS) ?: -1
        Timber.d("onCreate actionCode: $actionCode")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Hides the window title; requestFeature has to come before the dialog's content is
            // set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_terms_acceptance, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_ACTION_CODE_WHAT_TO_DO_AFTER_ACCEPT_TERMS, actionCode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getText keeps the annotation spans of the string resource, which plain getString would
        // drop.
        val message = getText(R.string.label_terms_acceptance_message)
        // Makes the "terms" and "policies" annotated parts of the message open their screens
        SpannableString(message).apply {
            // Annotations are read from the original resource text, and the clickable spans are
            // laid over the same start and end offsets in the SpannableString copy.
            val spanned = message as SpannedString
            for (annotation in spanned.getSpans(0, spanned.length, Annotation::class.java)) {
                if (annotation.key == "terms") {
                    setSpan(
                        ClickableSpanHelper(disposables, Color.BLACK, true) {
                            startActivity(
                                Intent(context, TermsAndConditionsActivity::class.java)
                            )
                        },
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (annotation.key == "policies") {
                    setSpan(
                        ClickableSpanHelper(disposables, Color.BLACK, true) {
                            startActivity(
                                Intent(context, PrivacyPoliciesActivity::class.java)
                            )
                        },
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Clickable spans only receive taps through LinkMovementMethod, and the transparent
            // highlight stops the tapped range from being tinted while pressed.
            requireView().findViewById<TextView>(ViewIds.tvTermsAcceptanceDescription).text = this
            requireView().findViewById<TextView>(ViewIds.tvTermsAcceptanceDescription).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(ViewIds.tvTermsAcceptanceDescription).highlightColor = Color.TRANSPARENT
        }
        requireView().findViewById<TextView>(ViewIds.tvAccept).setOnClickListener {
            // A parent fragment takes precedence, so a dialog shown from a child fragment manager
            // reports to that fragment and not to the activity.
            if (parentFragment != null) {
                notifyAccepted(parentFragment as? TermsAcceptanceClickListener)
            } else if (activity != null) {
                notifyAccepted(activity as? TermsAcceptanceClickListener)
            } else {
                Timber.e("Something very weird happened, parent activity nor parent fragment not found.")
            }
        }
    }
}

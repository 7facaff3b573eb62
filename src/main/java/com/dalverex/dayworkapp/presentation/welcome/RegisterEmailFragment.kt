/*
 * Builds the email sign-up screen: on view creation it decorates the three input fields, turns the
 * terms message into tappable links, wires the cancel and register controls, and starts watching
 * the view model's login state. A register tap reads the email, both password fields and the terms
 * checkbox at that moment and hands them to RegisterEmailViewModel.submitRegistration. The result
 * comes back through loginState, and an IdleState value sends the user on to ConfirmUserActivity
 * in Register mode. The view model is built lazily from the injected factory, so every access to
 * it must come after injection.
 */
package com.dalverex.dayworkapp.presentation.welcome

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.ClickableSpanHelper
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setDrawable as setEditTextIcon
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAndConditionsActivity
import javax.inject.Inject

class RegisterEmailFragment : AppBarFragment() {

    override val isBackButtonHidden = true
    override val layoutResId = R.layout.fragment_register_email
    /**
     * Lazy so that reading the view state does not force the view model into existence before the
     * factory field has been injected.
     */
    override val stateLiveData by lazy { viewModel.viewState }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Lazy because dayWorkViewModelFactory is a lateinit field filled by injection after
     * construction. Building the provider eagerly would read it before that and throw. Keyed on
     * this fragment, so the same instance is returned for as long as the fragment's ViewModelStore
     * lives.
     */
    private val viewModel: RegisterEmailViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory)[RegisterEmailViewModel::class.java]
    }

    /**
     * Order matters only in that all three steps call requireView(), which is valid here because
     * the view already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputFields()
        setupButtons()
        observeViewState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupTermsText() {
        val fullText = getText(R.string.label_terms_acceptance_message)
        // A mutable copy is needed because spans are added below, while the annotation offsets are
        // still read from the original fullText.
        val spannableString = SpannableString(fullText)
        // The Annotation spans come from annotation tags in the string resource, and each tag's
        // key attribute decides which screen its range opens.
        val annotations = (fullText as SpannedString)
            .getSpans(0, fullText.length, Annotation::class.java)

        val secondaryColor = requireContext().getSecondaryColor()
        val activeColor = requireContext().getActiveColor()

        // The whole message is first tinted with the active color. The linked ranges then get
        // their own span carrying the secondary color on top.
        spannableString.setSpan(
            ForegroundColorSpan(activeColor),
            0,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The annotated parts of the message open the matching document screen
        for (annotation in annotations) {
            // Keys other than "terms" and "policies" are ignored, so such ranges stay plain tinted
            // text.
            if (annotation.key == "terms") {
                // Start and end come from fullText, and they match in spannableString because it
                // was built from the same characters.
                spannableString.setSpan(
                    ClickableSpanHelper(disposables, secondaryColor) {
                        startActivity(Intent(context, TermsAndConditionsActivity::class.java))
                    },
                    fullText.getSpanStart(annotation),
                    fullText.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (annotation.key == "policies") {
                spannableString.setSpan(
                    ClickableSpanHelper(disposables, secondaryColor) {
                        startActivity(Intent(context, PrivacyPoliciesActivity::class.java))
                    },
                    fullText.getSpanStart(annotation),
                    fullText.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val tvTerms = requireView().findViewById<TextView>(R.id.tvTermsAndConditions)
        tvTerms.text = spannableString
        // Without LinkMovementMethod the TextView does not route taps to the clickable spans, so
        // the links would do nothing.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // Removes the background highlight the TextView would otherwise draw over a link while it
        // is pressed.
        tvTerms.highlightColor = Color.TRANSPARENT
    }

    private fun setupButtons() {
        val tvCancel = requireView().findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            // parentFragmentManager throws if the fragment is not attached, so a late click on a
            // detached fragment is dropped.
            if (isAdded) {
                parentFragmentManager.popBackStack()
            }
        }

        val btnRegister = requireView().findViewById<Button>(R.id.btnRegister)
        // Debounced so rapid repeat taps do not submit the same registration more than once, and
        // tied to disposables for cleanup.
        btnRegister.setOnClickWithDebounce(disposables) {
            activity?.hideSoftKeyboard()
            val email = requireView().findViewById<EditText>(R.id.edtEmail).text.toString()
            val password =
                requireView().findViewById<EditText>(R.id.edtPassword).text.toString()
            val passConfirm =
                requireView().findViewById<EditText>(R.id.edtConfirmPassword).text.toString()
            val cbAcceptTermAndConditions =
                requireView().findViewById<CheckBox>(R.id.cbAcceptTerms)

            // Validation of the checkbox, email and matching passwords happens in the view model,
            // not here.
            viewModel.submitRegistration(
                cbAcceptTermAndConditions.isChecked,
                email,
                password,
                passConfirm
            )

            // Clear focus from the currently focused view
            val currentFocusView = activity?.currentFocus
            currentFocusView?.clearFocus()
        }
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireContext() in the handler runs only while the view exists.
        viewModel.loginState.observe(viewLifecycleOwner) { e ->
            when (e) {
                is IdleState -> {
                    startActivityInNewTask(
                        ConfirmUserActivity.createIntent(
                            requireContext(),
                            ConfirmUserActivity.Companion.Mode.Register
                        )
                    )
                }
                else -> {
                    // Any LoginState other than IdleState is only logged. In the view model shown,
                    // IdleState is the only value ever assigned.
                    timber.log.Timber.e("Something wrong. It should not be in this state: $e")
                }
            }
        }
    }

    private fun setupInputFields() {
        val color = requireContext().getActiveColor()
        val size = requireContext().resources.getDimensionPixelSize(R.dimen.size20dp)
        // apply makes this the Context that setEditTextIcon receives, and the color and size are
        // computed once for all three fields.
        requireContext().apply {
            requireView().findViewById<EditText>(R.id.edtEmail).setEditTextIcon(
                this,
                R.drawable.ic_email_icon, color, size
            )
            requireView().findViewById<EditText>(R.id.edtPassword).setEditTextIcon(
                this,
                R.drawable.ic_password_icon, color, size
            )
            requireView().findViewById<EditText>(R.id.edtConfirmPassword).setEditTextIcon(
                this,
                R.drawable.ic_password_icon, color, size
            )
        }
        // The terms text is set up as the last step of the input setup, so it is also built from
        // onViewCreated.
        setupTermsText()
    }
}

/*
 * Shows the welcome screen's sign-in choices and sends the user on to the home screen or to
 * registration once a login settles. Email sign-in stacks a login fragment in the parent
 * container. Google, Facebook and LINE first open a TermsAcceptanceDialog that carries a request
 * code, and onAcceptAction starts the matching provider flow when that code comes back. Provider
 * results go to WelcomeViewModel, whose loginState chooses the next activity and whose viewState
 * feeds the base class's loading handling. The Facebook callback is registered in onCreate and
 * removed in onDestroy.
 */
package com.dalverex.dayworkapp.presentation.welcome

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getAppLanguage
import com.dalverex.dayworkapp.core.theme.openJobPostOnExternal as openCompanyRegisterPage
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.core.theme.triggerCreateNewAppComponent
import com.dalverex.dayworkapp.core.widget.SelectLanguageView
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAcceptanceDialog
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAndConditionsActivity
import com.dalverex.dayworkapp.presentation.tutorial.TutorialActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_welcome.*

class WelcomeFragment : AppBarFragment(), TermsAcceptanceDialog.TermsAcceptanceClickListener {
    override val layoutResId: Int by lazy { R.layout.fragment_welcome }
    // Reading this resolves viewModel, so it needs dayWorkViewModelFactory injected before the
    // first read.
    override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }
    override val isBackButtonHidden = true

    // The lazy viewModel getter uses this factory, so injection must happen before viewModel is
    // first touched.
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    // The ViewModel is scoped to this fragment, so login state survives configuration changes.
    private val viewModel: WelcomeViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(WelcomeViewModel::class.java)
    }

    companion object FACTORY {
        /**
         * These request codes travel through TermsAcceptanceDialog and return in onAcceptAction,
         * so the three values must stay distinct.
         */
        private const val LOGIN_REQUEST_TYPE_GOOGLE = 1
        private const val LOGIN_REQUEST_TYPE_FACEBOOK = 2
        private const val LOGIN_REQUEST_TYPE_LINE = 3

        fun createFragment(): WelcomeFragment = WelcomeFragment()
    }

    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    // Three Facebook outcomes map onto one view-model call. Success passes only the result. Cancel
    // passes nulls with the flag true. Error passes only the exception.
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            viewModel.loginWithFacebook(result,null,false)
        }

        override fun onCancel() {
            viewModel.loginWithFacebook(null,null,true)
        }

        override fun onError(error: FacebookException) {
            viewModel.loginWithFacebook(null,error,false)
        }
    }

    // Activity-result launchers must be registered before the fragment is created, which field
    // initialisation ensures. result.data can be null when the user backs out, and it is passed on
    // as is.
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.loginWithGoogle(result.data)
        }

    private val lineLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.loginWithLine(result.data)
        }

    private fun setupTermsText() {
        val termsMessage = getText(R.string.label_terms_acceptance_message_and_tutorial)

        // prepare SpannableString for click Terms and Conditions
        val spannableString = SpannableString(termsMessage).apply {
            // getText returns a SpannedString only when the resource carries styling or annotation
            // markup, so this cast needs the string resource to keep that markup.
            val spannedMessage = termsMessage as SpannedString
            // Span positions are read from the original text and reused on the copy, since
            // SpannableString copies both text and spans.
            val spans = spannedMessage.getSpans(0, spannedMessage.length, Annotation::class.java)

            // The whole message is tinted first, and the annotated ranges then get click and bold
            // spans on top.
            setSpan(
                ForegroundColorSpan(requireContext().getActiveColor()),
                0,
                termsMessage.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spans.forEach { span ->
                val spanStart = spannedMessage.getSpanStart(span)
                val spanEnd = spannedMessage.getSpanEnd(span)

                // Each annotation key picks a target screen. For example, an annotation keyed
                // "policies" covering one phrase makes only that phrase open
                // PrivacyPoliciesActivity. Any other key is left tinted but not clickable.
                when (span.key) {
                    "terms" -> {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(this@WelcomeFragment.context, TermsAndConditionsActivity::class.java))
                            }

                            // Skipping super.updateDrawState drops the default underline and link
                            // colour, leaving only the active theme colour.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = requireContext().getActiveColor()
                            }
                        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "policies" -> {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(this@WelcomeFragment.context, PrivacyPoliciesActivity::class.java))
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = requireContext().getActiveColor()
                            }
                        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "tutorial" -> {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(this@WelcomeFragment.context, TutorialActivity::class.java))
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = requireContext().getActiveColor()
                            }
                        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        tvTermsAndConditions.apply {
            text = spannableString
            // ClickableSpan.onClick fires only with LinkMovementMethod set, and the transparent
            // highlight hides the pressed-link background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupClickListeners() {
        // Tapping anywhere on the fragment's root closes the language selector.
        view?.setOnClickListener { slv.hide() }

        slv.setOnLanguageSelectListener(object : SelectLanguageView.OnLanguageSelectListener {
            override fun onLanguageSelected(language: String) {
                context?.apply {
                    // Picking the already active language does nothing.
                    if (getAppLanguage() != language) {
                        setAppLanguage(language)

                        // The app component is rebuilt for the new language. WelcomeActivity then
                        // restarts in a cleared task, so every screen reinflates with the new
                        // setting.
                        activity?.application?.triggerCreateNewAppComponent()
                        activity?.apply {
                            val intent = Intent(this, WelcomeActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
                            startActivity(intent, null)
                        }
                    }
                }
            }
        })

        llLanguage.setOnClickListener { slv.toggle() }

        // The debounced click is tied to disposables. Skipping opens home without login and
        // finishes the hosting activity.
        tvSkip.setOnClickWithDebounce(disposables) {
            startActivity(Intent(context, HomeActivity::class.java))
            activity?.finishAfterTransition()
        }

        btnSignInEmail.setOnClickWithDebounce(disposables) {
            slv.hide()
            // The isAdded check keeps parentFragmentManager from being used after detachment. add
            // keeps this fragment underneath, and addToBackStack lets Back pop the email screen.
            if (isAdded) {
                parentFragmentManager.commit {
                    add(R.id.fragmentContainer, LoginEmailFragment.newInstance())
                    addToBackStack(null)
                }
            }
        }

        btnSignInGoogle.setOnClickWithDebounce(disposables) {
            slv.hide()
            // Provider login waits for terms acceptance. The request code rides with the dialog
            // and comes back through onAcceptAction.
            TermsAcceptanceDialog.FACTORY
                .createFragment(LOGIN_REQUEST_TYPE_GOOGLE)
                .show(childFragmentManager,"GoogleLoginRequest")
        }

        btnSignInFacebook.setOnClickWithDebounce(disposables) {
            slv.hide()
            TermsAcceptanceDialog.FACTORY
                .createFragment(LOGIN_REQUEST_TYPE_FACEBOOK)
                .show(childFragmentManager,"FacebookLoginRequest")
        }

        btnSignInLine.setOnClickWithDebounce(disposables) {
            slv.hide()
            TermsAcceptanceDialog.FACTORY
                .createFragment(LOGIN_REQUEST_TYPE_LINE)
                .show(childFragmentManager,"LineLoginRequest")
        }

        btnJobPosts.setOnClickWithDebounce(disposables) {
            slv.hide()
            // Opens the external page through the aliased openJobPostOnExternal helper and does
            // not leave this screen.
            activity?.openCompanyRegisterPage()
        }
    }

    private fun setupViews() {
        setupTermsText()
        tvLanguage.text = viewModel.getAppLanguageUpper()
    }

    private fun observeNavigation() {
        // Observation is bound to the view lifecycle, so it reattaches after the view is
        // recreated. LoginSuccessState goes home. IdleState opens registration in Register mode in
        // a new task. Any other state is ignored.
        viewModel.loginState.observe(viewLifecycleOwner, Observer {
            timber.log.Timber.d("HomeOrConfirm: $it")
            when(it) {
                is LoginSuccessState -> {
                    startActivity(Intent(context, HomeActivity::class.java))
                    activity?.finishAfterTransition()
                }
                is IdleState -> {
                    val intent = ConfirmUserActivity.createIntent(requireContext(), ConfirmUserActivity.Companion.Mode.Register)
                    startActivityInNewTask(intent)
                }
            }
        })
    }

    override fun hideLoading() {
        // The welcome-specific progress is toggled before the base class handles its own loading
        // UI.
        setWelcomeProgress(false)
        super.hideLoading()
    }

    override fun showLoading(message: String?) {
        setWelcomeProgress(true)
        super.showLoading(message)
    }

    override fun onAcceptAction(actionCode: Int) {
        timber.log.Timber.d("onAcceptTermsClicked: actionCode: $actionCode")
        // An unrecognised action code is ignored. The Google and LINE branches run only while the
        // fragment has a context.
        when(actionCode) {
            LOGIN_REQUEST_TYPE_GOOGLE -> context?.apply {
                // This requests an ID token for the configured web client id plus the email, and
                // the result returns through googleSignInLauncher to the view model.
                val googleSignInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(this,googleSignInOption)

                googleSignInLauncher.launch(googleSignInClient.signInIntent)
            }
            // The result is delivered through callbackManager to facebookCallback, which must
            // already be registered in onCreate.
            LOGIN_REQUEST_TYPE_FACEBOOK -> LoginManager
                .getInstance()
                .logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
            LOGIN_REQUEST_TYPE_LINE -> context?.apply {
                // LINE login asks only for the profile scope, and its result returns through
                // lineLoginLauncher.
                val lineLoginOptions = LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE))
                    .build()

                val intent: Intent = LineLoginApi.getLoginIntent(this, "YOUR_LINE_CHANNEL_ID", lineLoginOptions)
                lineLoginLauncher.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is paired with the unregister in onDestroy, so each fragment instance
        // holds the callback once.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    override fun onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached first, then the views are filled, then loginState is observed.
        setupClickListeners()
        setupViews()
        observeNavigation()
    }
}

/*
 * Verifies a phone number by one-time code for three modes read from the launching intent. The
 * user picks a country from a sheet built from viewModel.countries and types a number, and
 * requesting a code calls the view model. The token that comes back on viewModel.message is kept
 * in verificationToken and starts a countdown that locks the request button. Confirming sends that
 * token with the typed four-digit code. successState then routes by mode: the Register dialog, the
 * home screen, or a closing dialog. Subscriptions go into the base class's disposables, and
 * LiveData observers are bound to this activity's lifecycle.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.theme.getSecondaryColor as getAccentColor
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce as setOnThrottledClickListener
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import app.resources.dialog.common.DescriptionDialog
import dagger.android.AndroidInjection
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OtpManageActivity : BaseActivity() {

    companion object {
        private const val MODE_INTENT_TAG = "MODE_INTENT_TAG"

        enum class Mode { Register, Edit, ForceUser }

        /**
         * Callers must launch through this or start, because readMode casts the extra and throws
         * when it is missing.
         */
        fun createIntent(context: Context, mode: Mode): Intent {
            return Intent(context, OtpManageActivity::class.java)
                .apply {
                    putExtra(MODE_INTENT_TAG, mode)
                }
        }

        fun start(context: Context, mode: Mode) {
            context.startActivity(createIntent(context, mode))
        }
    }

    @Inject
    lateinit var viewModelFactory: DayWorkViewModelFactory

    /**
     * Must not be touched before onCreate injects viewModelFactory, or the lateinit read fails.
     */
    private val viewModel: OtpViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OtpViewModel::class.java)
    }

    private var verificationToken: String? = null
    /**
     * With 61, intervalRange emits 0..60, which the map turns into 60 down to 0, so the label
     * counts 60 seconds.
     */
    private val otpCountdownSeconds = 61L

    /**
     * Stays null until the first countries emission, so taps on the calling code do nothing until
     * then.
     */
    private var countrySelector: CountrySelectorSheet? = null

    /**
     * getOrPut stores a found view; a null lookup is retried on the next call rather than served
     * from the cache.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * The lambdas can refer to confirmDialog because they run only after the lazy value exists.
     * Both close the dialog before leaving.
     */
    private val confirmDialog: OtpCompleteDialog by lazy {
        OtpCompleteDialog.create(
            context = this,
            onCreateResume = {
                confirmDialog.dismissDialog()

                startActivityInNewTask(
                    ResumeActivity.createIntent(this, ResumeActivity.Companion.Mode.Register, null)
                )
            },
            onLater = {
                confirmDialog.dismissDialog()

                startActivity(Intent(this, PremierLocationPreferredActivity::class.java).apply {
                    // Clears the current task so this screen cannot be returned to from the next
                    // one.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        )
    }

    /**
     * Re-read from the intent on every access, so every branch below sees the same launch mode.
     */
    private val mode: Mode
        get() = readMode()

    private val rootView by lazy {
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.activity_otp_manage,
                findCachedView(ViewIds.coordinatorRoot) as CoordinatorLayout?,
                false
            )
    }

    private val statusLiveData by lazy { viewModel.viewState }

    // Register and ForceUser flows block leaving the screen until the number is verified
    private val backPressedHandler: () -> Boolean = {
        when (mode) {
            Mode.Register, Mode.ForceUser -> {
                timber.log.Timber.d("Can't go back. user should finish their work!")
                true
            }
            // Edit returns false so back works normally, matching the visible back frame set up in
            // setupPhoneHeaders.
            Mode.Edit -> false
        }
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun getBackPressedInterceptor(): () -> Boolean {
        return backPressedHandler
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return statusLiveData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory is set before any path reaches the
        // lazy viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setupPhoneHeaders()

        bindListeners()
        observeViewModel()
    }

    /**
     * Reached only from flPageBack, which is visible only in Edit mode.
     */
    private fun backPressedFromView() = super.onBackPressed()

    private fun startOtpCountdown() {
        // Disabled first so a new code cannot be requested while the countdown runs.
        findViewById<Button>(ViewIds.btnGetOTPCode).isEnabled = false
        // Each token emission starts another interval; all of them end when disposables is
        // cleared.
        disposables +=
            Flowable.intervalRange(
                0,
                otpCountdownSeconds,
                0,
                1000,
                TimeUnit.MILLISECONDS
            )
                // counts down from otpCountdownSeconds - 1 to 0
                .map { otpCountdownSeconds - 1 - it }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doOnNext { if (it == 0L) findViewById<Button>(ViewIds.btnGetOTPCode).isEnabled = true }
                .subscribe(
                    { time ->
                        val counter = StringBuilder()
                            .append(getString(R.string.label_request_otp_again))
                            .append(" (")
                            .append(time)
                            .append(")")
                            .toString()

                        findViewById<TextView>(ViewIds.tvCountingTime).text = counter
                    },
                    CountdownErrorHandler
                )
    }

    /**
     * Throws a cast exception if the extra is absent or not a Mode.
     */
    private fun readMode() = intent.getSerializableExtra(MODE_INTENT_TAG) as Mode

    private fun bindListeners() {
        findViewById<SwipeRefreshLayout>(ViewIds.srOTPManager).setOnRefreshListener(
            RequestDialingCodeAction(
                viewModel
            )
        )

        findViewById<FrameLayout>(ViewIds.flPageBack).setOnClickListener { backPressedFromView() }

        findViewById<TextView>(ViewIds.tvCallingCode).setOnClickListener { countrySelector?.showSheet() }

        findViewById<Button>(ViewIds.btnGetOTPCode).apply {
            // Extension call on the Button receiver, which installs the debounced click listener.
            requestOtpCode()
        }
        findViewById<Button>(ViewIds.btnConfirmOTPCode).apply {
            confirmOtpCode()
        }
    }

    private fun Button.requestOtpCode() =
        setOnThrottledClickListener(disposables) {
            // Sends only the raw typed number; the chosen country is held separately through
            // setSelectedCountry.
            viewModel.requestOtp((findCachedView(ViewIds.edtPhoneNumber) as EditText).text.toString())
        }

    private fun Button.confirmOtpCode() =
        setOnThrottledClickListener(disposables) {
            val otpCode = (findCachedView(ViewIds.edtOTPCode) as EditText).text.toString()
            viewModel.confirmOtp(
                verificationToken,
                otpCode
            )
        }

    private fun observeViewModel() {
        // textChanges emits the current text on subscribe, so the confirm button starts disabled
        // for an empty field.
        disposables +=
            RxTextView.textChanges(findViewById(ViewIds.edtOTPCode))
                .observeOn(schedulerProvider.main())
                .subscribe(
                    { findViewById<Button>(ViewIds.btnConfirmOTPCode).isEnabled = (it.length == 4) },
                    TextChangesErrorHandler
                )

        viewModel.message.observe(this, Observer { token ->
            verificationToken = token
            // Every new token restarts the countdown and the button lock.
            startOtpCountdown()
            showSnackbar(getString(R.string.label_please_wait_we_have_sent_you_an_otp_code))
        })

        viewModel.successState.observe(this, Observer {
            when (mode) {
                Mode.Register -> confirmDialog.showDialog()
                Mode.ForceUser -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    // Finishes this screen so it is not left under the home screen.
                    finishAfterTransition()
                }
                Mode.Edit -> DescriptionDialog.create(
                    context = this,
                    title = getString(R.string.label_phone_number_verified),
                    description = getString(R.string.label_phone_number_verified_des),
                    cancelable = false
                ) {
                    finish()
                }.showDialog()
            }
        })

        // Stops the spinner that a swipe refresh started, and replaces any earlier sheet with one
        // built from the new list.
        viewModel.countries.observe(this, Observer { countries ->
            findViewById<SwipeRefreshLayout>(ViewIds.srOTPManager).isRefreshing = false

            countrySelector = CountrySelectorSheet.create(
                this,
                countries,
                onSelected = {
                    viewModel.setSelectedCountry(it)
                }
            )
        })

        viewModel.selectedCountry.observe(this, Observer {
            // A dialing code of 66 shows as "+66".
            findViewById<TextView>(ViewIds.tvCallingCode).text = "+${it.dialingCode}"
        })
    }

    private fun setupPhoneHeaders() {
        when (mode) {
            Mode.Edit -> findViewById<FrameLayout>(ViewIds.flPageBack).visibility = View.VISIBLE
            // Hides the only on-screen back control in the flows whose back handler returns true.
            Mode.Register, Mode.ForceUser -> findViewById<FrameLayout>(ViewIds.flPageBack).visibility = View.GONE
        }

        // One span instance is reused for both headers.
        val accentColor = ForegroundColorSpan(getAccentColor())

        SpannableStringBuilder("*")
            .apply {
                append(getText(R.string.label_mobile_number))
                // Colors only the leading asterisk at index 0: in "*Mobile number" only "*" takes
                // the accent color. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from
                // taking the span.
                setSpan(accentColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .also {
                findViewById<TextView>(ViewIds.tvPhoneNumberHeader).text = it
            }

        SpannableStringBuilder("*")
            .apply {
                append(getText(R.string.label_confirm_your_otp))
                setSpan(accentColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .also {
                findViewById<TextView>(ViewIds.tvConfirmPhoneNumberHeader).text = it
            }
    }

    /**
     * Only logs. By RxJava rules an error ends the stream, so the countdown and its re-enable step
     * stop there.
     */
    private object CountdownErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e("Failed on counting otp request delay: ${error.message}")
        }
    }

    /**
     * Only logs. After an error, text changes no longer update the confirm button.
     */
    private object TextChangesErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e("Failed on observing OTP text changes: ${error.message}")
        }
    }

    /**
     * A swipe reloads the dialing codes, and the countries observer clears the spinner when the
     * list arrives.
     */
    private class RequestDialingCodeAction(private val viewModel: OtpViewModel) :
        SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            requestDialingCodeNow()
        }

        private fun requestDialingCodeNow() = viewModel.loadDialingCodes()
    }

}

/*
 * Shows the result of an OT decision that arrives as extras on an Intent built by createIntent. On
 * create and on each new intent, the extras are read into a SummaryOTLoaderInput and passed to the
 * view model's loadSummary. In the same step, a notification update job is queued when the intent
 * carries a notification id and a false read flag. Each value emitted on summaryLiveData drives
 * all rendering: the header title, the plain labels, and two span-styled texts whose wording and
 * colour depend on otSummaryState. The OK button opens the work detail using the work id from the
 * current intent and the branch id from the latest summary.
 */
package com.dalverex.dayworkapp.presentation.summary_ot

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_summary_ot.*

class SummaryOTActivity: HeaderThemedActivity() {

    // Set by AndroidInjection.inject at the start of onCreate; viewModel reads it lazily, so
    // viewModel must not be touched before that call.
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory


    // Created on first access with the injected factory and kept by the activity's ViewModelStore
    // across configuration changes.
    private val viewModel by viewModels<SummaryOTViewModel> { dayWorkViewModelFactory }


    // -1 means no branch is known yet; each emitted summary overwrites it, and the OK click passes
    // its current value to WorkDetailActivity.
    private var branchId: Int = -1

    // Exposes the view model's viewState as the event stream that HeaderThemedActivity asks for.
    override fun getEventLiveData(): LiveData<Outcome> =
        viewModel.viewState


    // Passes the coordinator root only so layout params can be resolved; with attachToRoot false,
    // the returned view is not attached here.
    override fun getContentView(): View =
        LayoutInflater.from(this).inflate(
            R.layout.activity_summary_ot,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false)


    // Returns the lazily built title view; observeSummary sets the header title through this
    // method.
    override fun getMiddleView(): View =
        placeholderView


    // Header title view, created on first use
    private val placeholderView: TextView by lazy {
        // Starts with an empty title until the first summary sets the approved or rejected text.
        TextView(this).apply { setTitleText("") }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before any use of viewModel, because the factory is
        // lateinit.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Loading starts here, before observeSummary attaches the observer.
        this.loadFromIntent()

        this.observeSummary()

        // The click handler reads intent at click time, so after onNewIntent it opens the work id
        // from the newer intent.
        this.setupOkButton()
    }


    // Runs when an existing instance receives a new intent; the summary for the new extras is
    // loaded into the same view model and screen.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        // Must precede enqueueNotificationUpdate and any later OK click, because both read the
        // activity's intent property rather than this parameter.
        this.intent = intent

        val summaryArgs = getSummaryArgs(intent)
        viewModel.loadSummary(summaryArgs)

        enqueueNotificationUpdate()
    }


    private fun enqueueNotificationUpdate() {
        // The defaults are id -1 and flag true, so an intent without these extras never queues
        // work. For example, id 7 with flag false queues work for 7, while id 7 with flag true
        // does nothing.
        val (notificationId, notificationAlreadyUpdated) = getNotificationExtras(intent)
        if (notificationId != -1 && notificationAlreadyUpdated == false) {
            NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
        }
    }


    private fun setupOkButton() {
        btnOk.setOnClickListener {
            // Becomes -1 when the extra is missing. branchId is whatever the latest summary set,
            // or -1 if no summary has arrived yet.
            val workId = getWorkId(intent)
            WorkDetailActivity.start(this, workId, branchId)
        }
    }


    private fun observeSummary() {

        // Renders each emitted SummaryOTViewEntity in full, so a reload after onNewIntent replaces
        // every label shown.
        viewModel.summaryLiveData.observe(this) { summary ->
            this.branchId = summary.branchId
            // This only ever enables the button; nothing in this class disables it again.
            if (branchId != -1) {
                btnOk.isEnabled = true
            }

            // Because of the as? cast, the title is set only when getMiddleView returns a
            // TextView; otherwise this step does nothing.
            getMiddleView().let {
                val title = when (summary.otSummaryState) {
                    OTSummaryState.Approved -> {
                        getString(R.string.label_page_ot_approved_title)
                    }
                    OTSummaryState.Rejected -> {
                        getString(R.string.label_page_ot_rejected_title)
                    }
                }
                (it as? TextView)?.text = title
            }

            tvNotificationIssuedDate.text = summary.notificationTimeLabel
            tvWorkName.text = summary.workName
            tvBranchName.text = summary.branchName
            tvWorkDate.text = summary.workingDateLabel
            tvWorkingTimeAndPayment.text = summary.workingTimeAndPaymentLabel

            // Builds "<state label>, <time label> <otWorkingTime>". The bold span covers the state
            // label plus ", ", and the colour span covers the whole text. For example, with an
            // 8-character state label, bold covers 0..10 and colour covers 0..length.
            run {
                val s = SpannableStringBuilder()
                when (summary.otSummaryState) {
                    OTSummaryState.Approved -> {
                        val color = getSuccessColor()
                        val span = ForegroundColorSpan(color)
                        s.run {
                            // Both start and boldStart are 0 because s is new.
                            // SPAN_INCLUSIVE_EXCLUSIVE leaves text appended at the end outside an
                            // already-set span, which keeps the time part from turning bold.
                            val start = length
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val boldStart = length
                            append(getString(R.string.label_ot_approved))
                            append(", ")
                            setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            append(getString(R.string.label_time))
                            append(" ")
                            append(summary.otWorkingTime)
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // Same layout as the approved branch, but with the rejected label and the
                    // failed colour.
                    OTSummaryState.Rejected -> {
                        val color = getFailedColor()
                        val span = ForegroundColorSpan(color)
                        s.run {
                            val start = length
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val boldStart = length
                            append(getString(R.string.label_ot_rejected))
                            append(", ")
                            setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            append(getString(R.string.label_time))
                            append(" ")
                            append(summary.otWorkingTime)
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                // Copies the builder into an immutable SpannedString before setting it on the
                // view.
                val spannedString = SpannedString(s)
                tvOTState.text = spannedString
            }

            // Approved uses getText, so any styling defined in the string resource is kept.
            // Rejected builds "<reason label> : <remark>", with the label and " : " underlined and
            // the whole text in the failed colour.
            run {
                val s = SpannableStringBuilder()
                when (summary.otSummaryState) {
                    OTSummaryState.Approved -> {
                        s.run {
                            append(getText(R.string.label_ot_approved_description))
                        }
                    }
                    OTSummaryState.Rejected -> {
                        val color = getFailedColor()
                        val span = ForegroundColorSpan(color)
                        s.run {
                            val start = length
                            val underlineSpan = UnderlineSpan()
                            val underlineStart = length
                            append(getString(R.string.label_reason))
                            append(" : ")
                            setSpan(underlineSpan, underlineStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            // A null remark shows "-", while an empty remark leaves nothing after
                            // " : ".
                            append(summary.otRejectedRemark ?: "-")
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                val spannedString = SpannedString(s)
                tvDescription.text = spannedString
            }

        }
    }


    private fun loadFromIntent() {
        // Does nothing when there is no intent; otherwise it loads the summary and queues the
        // notification update, as onNewIntent does, without replacing intent.
        intent ?: return

        val summaryArgs = getSummaryArgs(intent)
        viewModel.loadSummary(summaryArgs)

        enqueueNotificationUpdate()
    }



    // The extra keys are private, so intents are meant to be built with createIntent and read with
    // the getters below, which supply defaults for absent keys.
    companion object IntentHelper {

        private const val NOTIFICATION_ID_CODE = "NOTIFICATION_ID_CODE"
        private const val NOTIFICATION_READ_FLAG = "NOTIFICATION_READ_FLAG"
        private const val WORK_ID_INTENT_CODE = "WORK_ID_INTENT_CODE"
        private const val WORK_UNIT_ID_INTENT_CODE = "WORK_UNIT_ID_INTENT_CODE"
        private const val DATE_TIME_INTENT_CODE = "DATE_TIME_INTENT_CODE"
        private const val OT_STATUS_ID = "OT_STATUS_ID"
        private const val OT_WORKING_TIME = "OT_WORKING_TIME"
        private const val OT_REJECTED_REMARK = "OT_REJECTED_REMARK"

        /**
         * Stores every argument as an extra under its own key; a null otRejectedRemark reads back
         * as null in getSummaryArgs.
         */
        fun createIntent(
            context: Context,
            notificationId: Int,
            notificationReadFlag: Boolean,
            workId: Int,
            workUnitId: Int,
            notificationIssuedTime: String,
            otStatusId: Int,
            otWorkingTime: String,
            otRejectedRemark: String?
        ): Intent {
            return Intent(context, SummaryOTActivity::class.java).apply {
                putExtra(NOTIFICATION_ID_CODE, notificationId)
                putExtra(NOTIFICATION_READ_FLAG, notificationReadFlag)
                putExtra(WORK_ID_INTENT_CODE, workId)
                putExtra(WORK_UNIT_ID_INTENT_CODE, workUnitId)
                putExtra(DATE_TIME_INTENT_CODE, notificationIssuedTime)
                putExtra(OT_STATUS_ID, otStatusId)
                putExtra(OT_WORKING_TIME, otWorkingTime)
                putExtra(OT_REJECTED_REMARK, otRejectedRemark)
            }
        }

        /**
         * With the defaults of -1 and true, an intent lacking these extras is treated as having no
         * notification to update.
         */
        fun getNotificationExtras(intent: Intent): Pair<Int, Boolean> {
            val notificationId = intent.getIntExtra(NOTIFICATION_ID_CODE, -1)
            val notificationReadFlag = intent.getBooleanExtra(NOTIFICATION_READ_FLAG, true)
            return notificationId to notificationReadFlag
        }

        /**
         * Missing strings become "" and missing ints become -1, while the remark stays nullable.
         * otRawStatus is passed on as a raw Int without conversion here.
         */
        fun getSummaryArgs(intent: Intent): SummaryOTViewModel.SummaryOTLoaderInput {
            val workUnitId = intent.getIntExtra(WORK_UNIT_ID_INTENT_CODE, -1)
            val notificationIssuedDateTime = intent.getStringExtra(DATE_TIME_INTENT_CODE) ?: ""
            val otWorkingTime = intent.getStringExtra(OT_WORKING_TIME) ?: ""
            val otRawStatus = intent.getIntExtra(OT_STATUS_ID, -1)
            val otRejectedRemark = intent.getStringExtra(OT_REJECTED_REMARK)
            val summaryArgs = SummaryOTViewModel.SummaryOTLoaderInput(
                workUnitId = workUnitId,
                notificationIssuedDateTime = notificationIssuedDateTime,
                otWorkingTime = otWorkingTime,
                otRawStatus = otRawStatus,
                otRejectedRemark = otRejectedRemark
            )
            return summaryArgs
        }


        /**
         * Returns -1 when the extra is absent.
         */
        fun getWorkId(intent: Intent): Int {
            return intent.getIntExtra(WORK_ID_INTENT_CODE, -1)
        }
    }
}

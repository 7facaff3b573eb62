/*
 * Shows the approved or rejected outcome of a work leave request opened from a notification. The
 * companion writes the intent extras and reads them back. onCreate and onNewIntent both parse the
 * current intent into the view model's loadSummary. If the notification is still unread, they also
 * queue a background job to update its read flag. The observer in bindViewState fills the header
 * title and text views from each emitted summary, and keeps the branch id. The OK button uses that
 * branch id to open the work detail screen.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_summary_work_leave.*

class SummaryWorkLeaveActivity : HeaderThemedActivity() {

    // createIntent and the readers must use the same extra keys. Absent int extras read back as -1
    // and absent strings as "", except the rejected remark, which stays null. The notification id
    // and read flag are not parsed here; enqueueUpdateFlagWork reads them.
    companion object Navigator {
        fun createIntent(context: Context, notificationId: Int, notificationReadFlag: Boolean, workId: Int, workUnitId: Int, notificationIssuedTime: String, workLeaveStatusId: Int, workLeaveWorkingTime: String, workLeaveRejectedRemark: String?): Intent {
            val intent = Intent(context, SummaryWorkLeaveActivity::class.java).apply {
                putExtra("NOTIFICATION_ID_CODE", notificationId)
                putExtra("NOTIFICATION_READ_FLAG", notificationReadFlag)
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("DATE_TIME_INTENT_CODE", notificationIssuedTime)
                putExtra("WORK_LEAVE_STATUS_ID", workLeaveStatusId)
                putExtra("WORK_LEAVE_WORKING_TIME", workLeaveWorkingTime)
                putExtra("WORK_LEAVE_REJECTED_REMARK", workLeaveRejectedRemark)
            }
            return intent
        }

        fun parseArguments(intent: Intent): SummaryWorkLeaveViewModel.LoaderInput {
            val workUnitId = intent.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)
            val notificationIssuedDateTime = intent.getStringExtra("DATE_TIME_INTENT_CODE") ?: ""
            val workLeaveWorkingTime = intent.getStringExtra("WORK_LEAVE_WORKING_TIME") ?: ""
            val workLeaveRawStatus = intent.getIntExtra("WORK_LEAVE_STATUS_ID", -1)
            val workLeaveRejectedRemark = intent.getStringExtra("WORK_LEAVE_REJECTED_REMARK")
            return SummaryWorkLeaveViewModel.LoaderInput(workUnitId, notificationIssuedDateTime, workLeaveWorkingTime, workLeaveRawStatus, workLeaveRejectedRemark)
        }

        /**
         * Returns -1 when the intent carries no work id.
         */
        fun getWorkId(intent: Intent) = intent.getIntExtra("WORK_ID_INTENT_CODE", -1)
    }

    // Set by AndroidInjection.inject in onCreate; the lazy viewModel reads it on first access, so
    // it must be injected before then.
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    // Starts as an empty title in the header. bindViewState later replaces it with the approved or
    // rejected title.
    private val emptyTextView by lazy {
        TextView(this).also {
            it.setTitleText("")
        }
    }
    // Returns the same lazy instance on every call, so the cast in bindViewState reaches the view
    // that is actually shown.
    override fun getMiddleView(): View = emptyTextView

    override fun getContentView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.activity_summary_work_leave, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    // Created on first use and scoped to this activity's viewModelStore, so it outlives
    // configuration changes along with that store.
    private val viewModel by ViewModelLazy(SummaryWorkLeaveViewModel::class, { viewModelStore }, { dayWorkViewModelFactory })

    // Hands the view model's viewState to the base activity as its event stream.
    override fun getEventLiveData(): LiveData<Outcome> =
        viewModel.viewState

    // Branch id from the most recent summary; it stays -1 until one arrives.
    private var resultId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit factory is set before anything,
        // including the base class, touches viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Loading starts before the observers are bound. LiveData still delivers the latest value
        // once observe is called, so no result is lost.
        loadInitialState()
        bindViewState()
        bindOkButton()
    }

    // The activity may be reused for a new notification; the new intent replaces the old one and
    // the summary is reloaded from it, so later reads of work id and notification extras see the
    // latest values.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        this.intent = intent
        viewModel.loadSummary(
            SummaryWorkLeaveActivity.parseArguments(
                intent
            )
        )
        enqueueUpdateFlagWork()
    }

    private fun loadInitialState() {
        // The status bar colour is set even when there is no intent to load from.
        setStatusBarColor(Color.WHITE)

        if (intent == null) return

        viewModel.loadSummary(
            SummaryWorkLeaveActivity.parseArguments(
                intent
            )
        )

        enqueueUpdateFlagWork()
    }

    private fun enqueueUpdateFlagWork() {
        // Runs again on every onNewIntent, so each new unread notification gets its own flag
        // update.
        val (notificationId, readFlag) = SummaryOTActivity.IntentHelper.getNotificationExtras(intent)
        // A job is queued only for a real, unread notification. For example, id 12 with read flag
        // false queues a job, while id -1 or a read flag of true does nothing.
        if (notificationId != -1 && readFlag.not()) {
            NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
        }
    }

    private fun bindOkButton() {
        btnOk.setOnClickListener {
            // Reads the work id at click time, so after onNewIntent the button opens the latest
            // work.
            val workId = SummaryWorkLeaveActivity.getWorkId(intent)
            WorkDetailActivity.start(this, workId , resultId)
        }
    }

    private fun bindViewState() {
        viewModel.summaryLiveData.observe(this, Observer {

            // Stored so the OK button can send it to WorkDetailActivity.
            resultId = it.branchId

            // The button is only ever enabled here, never disabled again, so it stays on once any
            // summary has a valid branch id.
            if (resultId != -1) btnOk.apply { isEnabled = true }

            (getMiddleView() as? TextView)
                ?.let { middleBarTextView ->
                    middleBarTextView.text = when (it.workLeaveSummaryState) {
                        WorkLeaveSummaryState.Approved -> getString(R.string.label_page_work_leave_approved_title)
                        WorkLeaveSummaryState.Rejected -> getString(R.string.label_page_work_leave_rejected_title)
                    }
                }

            tvNotificationIssuedDate.text = it.notificationTimeLabel
            tvWorkName.text = it.workName
            tvBranchName.text = it.branchName
            tvWorkDate.text = it.workingDateLabel
            tvWorkingTimeAndPayment.text = it.workingTimeAndPaymentLabel

            // The builder starts empty, so p and pt are both 0. Bold covers the status label plus
            // ", ", and the colour covers the whole line through the working time.
            // INCLUSIVE_EXCLUSIVE keeps text appended at the end from inheriting a span.
            tvLeaveState.text = SpannableStringBuilder().apply {
                when (it.workLeaveSummaryState) {
                    WorkLeaveSummaryState.Approved -> {

                        val color = this@SummaryWorkLeaveActivity.getSuccessColor()
                        val span = ForegroundColorSpan(color)
                        val pt = length
                        val spanStrong = StyleSpan(Typeface.BOLD)
                        val p = length
                        append(getString(R.string.label_work_leave_approved))
                        append(", ")
                        setSpan(spanStrong, p, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(getString(R.string.label_time))
                        append(" ")
                        append(it.workLeaveWorkingTime)
                        setSpan(span, pt, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    WorkLeaveSummaryState.Rejected -> {
                        // Same layout as the approved case, using the failure colour and the
                        // rejected label.
                        val color = this@SummaryWorkLeaveActivity.getFailedColor()
                        val span = ForegroundColorSpan(color)
                        val pt = length
                        val spanStrong = StyleSpan(Typeface.BOLD)
                        val p = length
                        append(getString(R.string.label_work_leave_rejected))
                        append(", ")
                        setSpan(spanStrong, p, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(getString(R.string.label_time))
                        append(" ")
                        append(it.workLeaveWorkingTime)
                        setSpan(span, pt, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }.let { SpannedString(it) }


            // The approved text uses getText, which keeps any styling defined in the string
            // resource.
            tvDescription.text = SpannableStringBuilder().apply {
                when (it.workLeaveSummaryState) {
                    WorkLeaveSummaryState.Approved -> {
                        append(getText(R.string.label_work_leave_approved_description))
                    }
                    WorkLeaveSummaryState.Rejected -> {
                        val color = this@SummaryWorkLeaveActivity.getFailedColor()
                        val span = ForegroundColorSpan(color)
                        val pt = length
                        // The underline covers only the "reason : " prefix, while the failure
                        // colour covers the whole line including the remark.
                        val spanUnderline = UnderlineSpan()
                        val p = length

                        append(getString(R.string.label_reason))
                        append(" : ")
                        setSpan(spanUnderline, p, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // A null rejected remark is shown as "-".
                        append(it.workLeaveRejectedRemark ?: "-")
                        setSpan(span, pt, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }.let { SpannedString(it) }

        })
    }
}

/*
 * Shows the interview announcement for one work item opened from an intent. handleIntent passes
 * the intent's ids to SummaryInterviewViewModel.loadSummary, and the posted entity fills the date
 * and company text and sets branchId. The OK button then opens WorkDetailActivity with the stored
 * workId and branchId. While loading, a shimmer placeholder replaces the content.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SummaryInterviewActivity : BaseActivity() {

    @Inject
    lateinit var mDayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Both stay -1 until known: workId comes from the intent and branchId from the loaded entity,
     * so an OK tap before loading finishes passes -1 as branchId.
     */
    private var workId = -1
    private var branchId = -1

    // obtain viewModel from viewModelFactory
    private val viewModel: SummaryInterviewViewModel by lazy {
        // This reads the lateinit factory, so the first access must follow AndroidInjection.inject
        // or it throws UninitializedPropertyAccessException.
        ViewModelProvider(this, mDayWorkViewModelFactory).get(SummaryInterviewViewModel::class.java)
    }


    //region 19) Views

    private var endView: View? = null

    private val layoutView by lazy {
        // The coordinator root only supplies layout params; attachToRoot is false, so the view is
        // handed over through getContentView instead of being added here.
        LayoutInflater.from(this)
            .inflate(R.layout.activity_summary_interview, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    private val labelView by lazy {
        // This title view is built in code with the same announcement string that observeViewState
        // also puts into tvInterviewLabel.
        TextView(this).also { it.setTitleText(getString(R.string.label_job_interview_announce)) }
    }


    // endregion

    // region 20) view state
    private val viewStateLiveData by lazy { viewModel.viewState }

    // endregion

    //region Override 17) methods

    override fun getEndView(): View? = endView

    override fun getContentView(): View? = layoutView
    override fun getMiddleView(): View? = labelView
    //endregion

    //region Override 23) methods

    override fun onEndClick() {
        timber.log.Timber.d("onTopRightButtonClicked")
    }

    override fun getEventLiveData(): LiveData<Outcome>? = viewStateLiveData

    //endregion

    // region 27) methods

    private fun buildSpannable(str: String): SpannableString {
        // Bolds the first occurrence of the resource phrase inside str. For str "abc XYZ def" and
        // phrase "XYZ", startIndex is 4 and endIndex is 7; if the phrase is absent, indexOf gives
        // -1 and the text stays plain.
        val spannableString = SpannableString(str)

        with(getString(R.string.label_job_interview_detail_1_spanned)) {
            val startIndex = str.indexOf(this)
            val endIndex = startIndex + this.length
            if (startIndex >= 0) {
                spannableString.setSpan(
                    StyleSpan(BOLD),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            // Absent int extras fall back to -1, the same value the view model treats as no id;
            // absent arrays become null lists.
            val workId = it.getIntExtra("WORK_ID_INTENT_CODE", -1)
            val workUnitId = it.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)
            val workGroupId =
                it.getIntExtra("WORK_GROUP_ID_INTENT_CODE", -1)
            val workUnitIDs = it.getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE")?.toList()
            val workGroupIDs = it.getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE")?.toList()
            val notificationCreatedDateTime = it.getStringExtra("DATE_TIME_INTENT_CODE")
            val notificationTitleAndDescription =
                it.getParcelableExtra<SummaryFailedCancelledRejectedActivity.TitleAndDescription?>("TITLE_AND_DESCRIPTION")

            timber.log.Timber.d("workId: $workId")
            // Stored even when it is -1, so the OK button always uses the latest intent's id.
            this.workId = workId
            if (workId != -1) {
                viewModel.loadSummary(
                    workId = workId,
                    workUnitId = workUnitId,
                    workGroupId = workGroupId,
                    workUnitIDs = workUnitIDs,
                    workGroupIDs = workGroupIDs,
                    notificationCreatedDateTime = notificationCreatedDateTime,
                    notificationDescription = notificationTitleAndDescription?.description
                )
            }

            val notificationId = it.getIntExtra("NOTIFICATION_ID_CODE", -1)
            // A missing read flag defaults to true, so the update job is only queued when the
            // intent explicitly marks the notification unread and carries its id.
            val notificationReadFlag = it.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
            timber.log.Timber.d("notificationId: $notificationId notificationReadFlag: $notificationReadFlag")
            if (notificationId != -1 && !notificationReadFlag) {
                // enqueue job to modify notification flag
                NotificationUpdateFlagService.enqueueWork(
                    applicationContext,
                    notificationId
                )
            }
        }
    }

    // endregion

    //region 29) override lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupOkButton()
        // The observer is registered before handleIntent starts the first load.
        observeViewState()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // Each new intent reruns the whole flow, overwriting workId and starting another load on
        // the same view model.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

//endregion

    //region 43) data bindings

    private fun setupOkButton() {
        findViewById<Button>(R.id.btnOk).setOnClickListener {
            // The fields are read at click time, not at setup, so the values set later by
            // handleIntent and the observer are picked up.
            WorkDetailActivity.start(this, workId, branchId)
        }
    }

    private fun observeViewState() {
        viewModel.summaryLiveData.observe(this) { entity ->
            branchId = entity.branchId ?: -1
            // Every posted entity refreshes branchId (null becomes -1) and the three text views;
            // the label is rewritten with the same fixed string each time.
            with(findViewById<TextView>(R.id.tvInterviewLabel)) {
                text = getString(R.string.label_job_interview_announce)
            }
            with(findViewById<TextView>(R.id.tvNotificationIssuedDate)) {
                text = entity.mNotificationIssuedDate
            }
            with(findViewById<TextView>(R.id.tvCompanyApproveYou)) {
                text = buildSpannable(entity.mCompanyApproveYouLabel)
            }
        }
    }

    //endregion

    //region 49) Override loading and endView methods

    override fun showLoading(message: String?) {
        // hide the content while loading
        findViewById<ScrollView>(R.id.mainScroll).visibility = View.INVISIBLE
        // INVISIBLE keeps the views' layout space, so the screen does not reflow when loading
        // ends.
        findViewById<Button>(R.id.btnOk).visibility = View.INVISIBLE
        // show shimmer
        findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
    }

    override fun hideLoading() {
        findViewById<ScrollView>(R.id.mainScroll).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnOk).visibility = View.VISIBLE
        // hide shimmer
        findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.INVISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
    }

    //endregion
}

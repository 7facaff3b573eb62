/*
 * Shows the approval summary for one work: it reads ids from the launching intent, asks
 * SummaryApprovedViewModel to load the summary, and renders each emitted SummaryApprovedViewEntity
 * into labels. The view model is created lazily through the injected factory, so injection must
 * run before anything reaches getViewModel(). The overridden getters give BaseActivity the
 * inflated layout, a title TextView and the view model's viewState. showLoading and hideLoading
 * swap the content and OK button for a shimmer placeholder and back. The OK button returns the
 * user to HomeActivity on a fresh task, on the tab matching the summary's period type.
 */
package com.dalverex.dayworkapp.presentation.summary_approved

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.resources.ViewIds

import com.facebook.shimmer.ShimmerFrameLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.domain.work.WorkTab.HistoryTab
import com.dalverex.dayworkapp.domain.work.WorkTab.UpcomingTab
import com.dalverex.dayworkapp.presentation.home.HomeActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class SummaryApprovedActivity : BaseActivity() {

    @Inject
    lateinit var mDayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Inflated once, on first access. The coordinator root is passed as parent only so the layout
     * params resolve; attachToRoot false leaves adding the view to whoever uses getContentView.
     */
    private val rootViewProvider by lazy {
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_summary_approved,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    /**
     * Built lazily as the title view, showing the approved-complete label through the theme
     * helper.
     */
    private val labelViewProvider by lazy {
        TextView(this).also {
            it.setTitleText(getString(R.string.label_job_approved_complete))
        }
    }

    /**
     * Resolved lazily so the view model is created only after injection; exposed through
     * getEventLiveData.
     */
    private val approvedStateProvider by lazy {
        getViewModel().viewState
    }

    /**
     * Scoped to this activity, so the same SummaryApprovedViewModel survives configuration
     * changes; mDayWorkViewModelFactory must already be injected when this is first read.
     */
    private val viewModelProvider by lazy {
        ViewModelProvider(this, mDayWorkViewModelFactory)[SummaryApprovedViewModel::class.java]
    }

    private var contentView: View? = null

    /**
     * A click does nothing while summaryLiveData has no value yet, that is, before the first
     * summary has been loaded.
     */
    private fun setupOkButton() {
        findViewById<Button>(ViewIds.btnOk).setOnClickListener {
            getViewModel().summaryLiveData.value?.also { summarySource ->
                val workTabInt: Int = when (summarySource.mWorkPeriodType) {
                    UpcomingTab -> {
                        0
                    }
                    HistoryTab -> {
                        1
                    }
                }
                val homeIntent = Intent(this, HomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops this activity and the rest of its task, so
                // HomeActivity becomes the only screen and back does not return here.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                homeIntent.putExtra("INTENT_OPTIONAL_TAG", workTabInt)
                startActivity(homeIntent, null)
            }
        }
    }

    /**
     * Re-renders every label each time summaryLiveData emits; the observer is bound to this
     * activity's lifecycle.
     */
    private fun observeState() {
        val summaryViewEntityObserver = Observer<SummaryApprovedViewEntity> { mappedSummary ->
            findViewById<TextView>(ViewIds.tvApprovedLabel).text =
                getString(R.string.label_job_approved_complete)

            findViewById<TextView>(ViewIds.tvNotificationIssuedDate).text =
                mappedSummary.mNotificationIssuedDate

            findViewById<TextView>(ViewIds.tvCompanyApproveYou).text =
                mappedSummary.mCompanyApproveYouLabel

            // Each unit's multi-line block is separated from the next by one blank line.
            findViewById<TextView>(ViewIds.tvWorkSimpleDetail).text =
                mappedSummary.mWorkUnitDetail.joinToString("\n\n")


            // Only upcoming work shows the confirm-your-job prompt; history hides it with GONE so
            // it takes no space.
            when(mappedSummary.mWorkPeriodType){
                UpcomingTab -> {
                    findViewById<TextView>(ViewIds.tvPleaseGoConfirmYouJob).apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.label_please_go_confirm_you_job)
                    }
                }
                HistoryTab -> {
                    findViewById<TextView>(ViewIds.tvPleaseGoConfirmYouJob).apply {
                        visibility = View.GONE
                    }
                }
            }
        }

        getViewModel().summaryLiveData.observe(this, summaryViewEntityObserver)
    }

    override fun getContentView(): View = rootViewProvider

    override fun getMiddleView(): View = labelViewProvider

    override fun getEventLiveData(): LiveData<Outcome> = approvedStateProvider

    override fun getEndView(): View? {
        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is set before base-class code can
        // reach the lazy view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The listener and observer are registered before handleIntent calls loadSummary.
        setupOkButton()
        observeState()
        handleIntent(intent)
    }

    override fun onEndClick() {
        Timber.d("onTopRightButtonClicked")
    }

    override fun showLoading(message: String?) {
        // INVISIBLE rather than GONE keeps the scroll view and button sized in the layout while
        // the shimmer is shown.
        findViewById<ScrollView>(ViewIds.mainScroll).visibility = View.INVISIBLE
        findViewById<Button>(ViewIds.btnOk).visibility = View.INVISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).startShimmer()
    }

    override fun hideLoading() {
        findViewById<ScrollView>(ViewIds.mainScroll).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.btnOk).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).visibility = View.INVISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).stopShimmer()
    }

    private fun getViewModel(): SummaryApprovedViewModel = viewModelProvider

    /**
     * Absent int extras read as -1, the marker for a missing work, unit, group or notification id;
     * absent arrays and date read as null.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.also { nonNullIntent ->
            val workId: Int = nonNullIntent.getIntExtra("WORK_ID_INTENT_CODE", -1)

            val workUnitId = nonNullIntent.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)

            val workGroupId = nonNullIntent.getIntExtra("WORK_GROUP_ID_INTENT_CODE", -1)

            val workUnitIds =
                nonNullIntent.getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE")?.toList()

            val workGroupIds =
                nonNullIntent.getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE")?.toList()

            val notificationCreatedDateTime = nonNullIntent.getStringExtra("DATE_TIME_INTENT_CODE")

            Timber.d("workId: $workId")

            // Without a work id nothing is loaded, and the screen keeps whatever summary it
            // already had.
            if (workId != -1) {
                getViewModel().loadSummary(
                    workId = workId,
                    workUnitId = workUnitId,
                    workGroupId = workGroupId,
                    workUnitIds = workUnitIds,
                    workGroupIds = workGroupIds,
                    notificationCreatedDateTime = notificationCreatedDateTime
                )
            }

            val notificationId: Int = nonNullIntent.getIntExtra("NOTIFICATION_ID_CODE", -1)

            // The read flag defaults to true, so the flag-update service is enqueued only when a
            // notification id is given and the intent marks it unread, for example id 7 with
            // false.
            val notificationReadFlag = nonNullIntent.getBooleanExtra(
                "NOTIFICATION_READ_FLAG",
                true
            )
            Timber.d(
                "notificationId: $notificationId notificationReadFlag: $notificationReadFlag"
            )
            if (notificationId != -1 && !notificationReadFlag) {
                NotificationUpdateFlagService
                    .enqueueWork(applicationContext, notificationId)
            }
        }
    }

    /**
     * A reused instance processes the new extras right away, reloading the summary and updating
     * the flag; getIntent() itself is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        handleIntent(intent)
        super.onNewIntent(intent)
    }
}

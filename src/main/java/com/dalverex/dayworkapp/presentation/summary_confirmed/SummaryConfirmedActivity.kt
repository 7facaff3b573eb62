/*
 * Shows the summary of a job the user has already confirmed. It reads ids from the launching
 * intent, asks SummaryConfirmedViewModel to load, and fills the text views when a summary arrives.
 * onNewIntent reruns the same handling, and an intent from an unread notification also queues a
 * flag update through NotificationUpdateFlagService. The OK button opens WorkDetailActivity with
 * the work id and the branch id remembered from the last summary. showLoading and hideLoading swap
 * the content and button for a shimmer placeholder.
 */
package com.dalverex.dayworkapp.presentation.summary_confirmed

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
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SummaryConfirmedActivity : BaseActivity() {
    override fun getContentView(): View = rootView

    /**
     * Inflated against coordinatorRoot only for layout parameters; false leaves attaching the view
     * to whoever uses getContentView.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_summary_confirmed,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
            false
        )
    }

    override fun getMiddleView(): View = titleView

    private val titleView: View by lazy {
        val completeLabelView = TextView(this)
        setTitleText(completeLabelView, getString(R.string.label_job_confirmed_complete))
        completeLabelView
    }

    /**
     * This is the view model's viewState, handed to the base class through getEventLiveData for
     * loading and error events. The summary itself is observed separately through
     * getSummaryLiveData.
     */
    private val summaryLiveData by lazy { viewModel.viewState }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * Built lazily, so it must first be touched after AndroidInjection.inject has set
     * dayWorkViewModelFactory; onCreate keeps that order.
     */
    private val viewModel: SummaryConfirmedViewModel by lazy {
        ViewModelProvider(
            this,
            dayWorkViewModelFactory
        ).get(SummaryConfirmedViewModel::class.java)
    }

    /**
     * -1 means no work id was supplied; it also blocks loading in handleIntent.
     */
    private var workId: Int = -1
    /**
     * Branch id sent to WorkDetailActivity; it stays -1 until a summary with a branch arrives.
     */
    private var selectedUnitId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of the lazy viewModel, which
        // needs the injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeSummary()
        setupOkButton()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // Each new intent is processed directly, so a new notification can load a different work.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let { it ->
            workId = it.getIntExtra("WORK_ID_INTENT_CODE", -1)
            val workUnitId: Int = it.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)
            val workGroupId: Int = it.getIntExtra("WORK_GROUP_ID_INTENT_CODE", -1)
            val workUnitIds: List<Int>? =
                it.getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE")?.toList()
            val workGroupIds: List<Int>? =
                it.getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE")?.toList()
            val notificationCreatedDateTime: String? =
                it.getStringExtra("DATE_TIME_INTENT_CODE")

            timber.log.Timber.d("workId: $workId")
            // Without a work id nothing is loaded, but the notification flag below is still
            // handled.
            if (workId != -1) {
                viewModel.loadSummary(
                    workId,
                    workUnitId,
                    workGroupId,
                    workUnitIds,
                    workGroupIds,
                    notificationCreatedDateTime
                )
            }

            val notificationId = it.getIntExtra("NOTIFICATION_ID_CODE", -1)
            // The read flag defaults to true, so an intent without it never triggers an update.
            // For example, id 7 with the flag false enqueues the update for notification 7.
            val notificationReadFlag = it.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
            timber.log.Timber.d("notificationId: $notificationId notificationReadFlag: $notificationReadFlag")
            if (notificationId != -1 && !notificationReadFlag) {
                NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
            }

        }
    }

    private fun setupOkButton() {
        val btnOk = findViewById<Button>(ViewIds.btnOk)
        btnOk.setOnClickListener {
            // selectedUnitId stays -1 until a summary has arrived.
            WorkDetailActivity.start(
                this@SummaryConfirmedActivity,
                workId,
                selectedUnitId
            )
        }
    }

    private fun observeSummary() {
        viewModel.getSummaryLiveData().run {
            observe(
                this@SummaryConfirmedActivity,
                Observer { summaryViewEntity ->

                    selectedUnitId = summaryViewEntity.getBranchId() ?: -1

                    findViewById<TextView>(ViewIds.tvConfirmedLabel).text =
                        getString(R.string.label_job_confirmed_complete)
                    findViewById<TextView>(ViewIds.tvConfirmedLabel2).text =
                        getString(R.string.label_you_have_already_confirmed_the_job)
                    findViewById<TextView>(ViewIds.tvNotificationIssuedDate).text =
                        summaryViewEntity.getNotificationIssuedDate()
                    // Each unit paragraph is separated from the next by one blank line.
                    val fullWorkDetail: String =
                        summaryViewEntity.getWorkUnitDetail().joinToString("\n\n")
                    findViewById<TextView>(ViewIds.tvWorkSimpleDetail).text = fullWorkDetail
                })
        }
    }

    // region [Shimmer Loading] =====================================================================

    override fun showLoading(message: String?) {
        // Content and button are made INVISIBLE, not GONE, so the layout keeps its space while the
        // shimmer shows.
        findViewById<ScrollView>(ViewIds.mainScroll).visibility = View.INVISIBLE
        findViewById<Button>(ViewIds.btnOk).visibility = View.INVISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).apply {
            visibility = View.VISIBLE
        }
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).startShimmer()
    }

    override fun hideLoading() {
        findViewById<ScrollView>(ViewIds.mainScroll).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.btnOk).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).apply {
            visibility = View.INVISIBLE
        }
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer).stopShimmer()
    }

    /**
     * The base class observes this to decide when to call showLoading and hideLoading.
     */
    override fun getEventLiveData(): LiveData<Outcome> =
        summaryLiveData

    // endregion ====================================================================================

    // region [Unused Override] =====================================================================

    override fun onEndClick() {}

    // endregion ====================================================================================

}

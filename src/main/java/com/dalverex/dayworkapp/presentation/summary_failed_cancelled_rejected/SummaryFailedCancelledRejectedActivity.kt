/*
 * Shows the summary of a work that failed or was cancelled or rejected. It reads ids, a date and a
 * title/description pair from the launching intent, then asks the view model to load the summary.
 * The view model's summaryState fills the text views, and viewState is passed to the base activity
 * as the Outcome stream. showLoading and hideLoading switch between a shimmer and the content. The
 * OK button opens WorkDetailActivity with the current workId and the branchId taken from the
 * latest summary. The intent can also mark a notification as read.
 */
package com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_summary_failed_cancelled_rejected.*
import timber.log.Timber

class SummaryFailedCancelledRejectedActivity : BaseActivity() {

    /**
     * Must be injected before viewModelLazy is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var mDayWorkViewModelFactory: DayWorkViewModelFactory

    private var titleAndDescription: TitleAndDescription? = null
    /**
     * -1 means no work id; in that case handleIntent skips loading.
     */
    private var workId: Int = -1
    /**
     * Stays -1 until a summary arrives, and the OK button passes it on as it is.
     */
    private var branchId: Int = -1

    override fun onEndClick() {

    }

    /**
     * The lazy returns the same TextView every time, so the observer can cast it back and set the
     * title on it.
     */
    override fun getMiddleView(): View? {
        val view = toolbarTitleLazy.value
        return view
    }

    override fun getContentView(): View {
        return contentViewLazy.value
    }

    /**
     * The message is not used. INVISIBLE keeps the layout space while the shimmer shows.
     */
    override fun showLoading(message: String?) {
        mainScroll.visibility = View.INVISIBLE
        btnOk.visibility = View.INVISIBLE
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
    }

    override fun hideLoading() {
        mainScroll.visibility = View.VISIBLE
        btnOk.visibility = View.VISIBLE
        shimmer.visibility = View.INVISIBLE
        shimmer.stopShimmer()
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return summaryLiveDataLazy.value
    }

    private fun getViewModel() =
        viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory is ready for any view model access
        // that follows.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupOkButton()
        observeSummary()

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // A reused instance reloads with the new extras, replacing workId and titleAndDescription.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Missing int extras default to -1. An intent with only WORK_ID 7 calls loadWorkSummary(7,
        // -1, -1, null, null, null).
        workId = intent.getIntExtra("WORK_ID_INTENT_CODE", -1)
        val workUnitId = intent.getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)
        val workGroupId = intent.getIntExtra("WORK_GROUP_ID_INTENT_CODE", -1)
        val workUnitIds = intent.getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE")?.toList()
        val workGroupIds = intent.getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE")?.toList()
        val dateTime = intent.getStringExtra("DATE_TIME_INTENT_CODE")
        // Null when the extra is missing; the title and reason texts then show empty.
        titleAndDescription = intent.getParcelableExtra("TITLE_AND_DESCRIPTION")
        Timber.d("workId: $workId")
        if (workId != -1) {
            getViewModel().loadWorkSummary(
                workId,
                workUnitId,
                workGroupId,
                workUnitIds,
                workGroupIds,
                dateTime
            )
        }

        val notificationId = intent.getIntExtra("NOTIFICATION_ID_CODE", -1)
        // The default true treats a missing flag as already read. Work is enqueued only when there
        // is an id and the flag is explicitly false.
        val isNotificationRead = intent.getBooleanExtra("NOTIFICATION_READ_FLAG", true)
        if (notificationId != -1 && !isNotificationRead) {
            NotificationUpdateFlagService.enqueueWork(applicationContext, notificationId)
        }
    }

    private fun setupOkButton() {
        btnOk.setOnClickListener {
            // workId and branchId are read at click time, so the latest values are sent.
            WorkDetailActivity.start(
                this,
                workId,
                branchId
            )
        }
    }

    private fun observeSummary() {
        getViewModel().summaryState.observe(this, Observer { summary ->
            branchId = summary.branchId
            // Summary fields are shown as they come, while the title and reason come from the
            // intent's TitleAndDescription.
            tvNotificationIssuedDate.text = summary.mNotificationIssuedDate
            tvWorkBrokenTypeLabel.text = titleAndDescription?.title
            (getMiddleView() as? TextView)?.text = titleAndDescription?.title

            // Entries are separated by a blank line: ["A", "B"] becomes "A\n\nB".
            tvWorkSimpleDetail.text = summary.mWorkUnitDetails.joinToString(
                separator = "\n\n"
            )

            tvWorkBrokenReasonHeader.text = getString(R.string.label_reason)
            tvWorkBrokenReasonDescription.text = titleAndDescription?.description
        })
    }

    /**
     * Parcelable pair that is written and read in the same order, title first and then
     * description.
     */
    data class TitleAndDescription(val title: String, val description: String): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TitleAndDescription> {
            override fun createFromParcel(parcel: Parcel): TitleAndDescription {
                return TitleAndDescription(parcel)
            }

            override fun newArray(size: Int): Array<TitleAndDescription?> {
                return arrayOfNulls(size)
            }
        }

    }

    private val contentViewLazy : Lazy<View> = lazy {
        // Uses coordinatorRoot only for layout params; with attachToRoot false, the view is
        // returned unattached to whoever calls getContentView.
        LayoutInflater.from(this).inflate(
            R.layout.activity_summary_failed_cancelled_rejected,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    private val toolbarTitleLazy = lazy {
        TextView(this).apply {
            setTitleText(
                getString(R.string.label_summary_failed_cancelled_rejected_toolbar_title)
            )
        }
    }

    private val summaryLiveDataLazy = lazy {
        getViewModel().viewState
    }


    /**
     * ViewModelProvider gives back the same instance for this activity across configuration
     * changes.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, mDayWorkViewModelFactory).get(
        SummaryFailedCancelledRejectedViewModel::class.java)
    }
}

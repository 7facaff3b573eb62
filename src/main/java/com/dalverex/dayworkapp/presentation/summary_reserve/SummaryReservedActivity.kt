/*
 * Screen telling the user they were reserved for a job. onCreate injects dependencies, wires the
 * OK button and the summary observer, and then reads the intent. A valid work id triggers
 * SummaryReserveViewModel.loadSummary, and an explicitly unread notification enqueues a read-flag
 * update. The observer fills the issued date and the description (with one phrase bolded) and
 * stores branchId, which OK passes with workId to WorkDetailActivity. Loading state swaps the
 * content for a shimmer, and BaseActivity receives the content view, the title view and the event
 * LiveData through the overrides.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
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
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity.TitleAndDescription
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_summary_reserved.*

class SummaryReservedActivity:BaseActivity() {

    @Inject lateinit var mDayWorkViewModelFactory:DayWorkViewModelFactory

    // The layout is inflated once on first access. The coordinator root is passed only for layout
    // params, with attachToRoot false, and getContentView hands the view out.
    private val layoutView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_summary_reserved,findViewById<CoordinatorLayout>(R.id.coordinatorRoot),false)
    }
    private val reservedLabelView by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_reserved_user))
        }
    }

    // The view model is lazy so the lateinit factory is read only after AndroidInjection.inject.
    // Reading it earlier would throw UninitializedPropertyAccessException.
    private val viewModel:SummaryReserveViewModel by lazy {
        ViewModelProvider(this,mDayWorkViewModelFactory)[SummaryReserveViewModel::class.java]
    }
    private val viewStateLiveData by lazy {
        viewModel.viewState
    }
    private var rootView:View? = null

    // -1 means the id is not known yet. workId is set from each intent, and branchId is set when a
    // summary arrives.
    private var workId = -1
    private var branchId = -1

    // Bolds the first occurrence of the highlighted phrase inside the description
    private fun buildReservedText(companyApproveYou:String):SpannableString{
        val spannableString = SpannableString(companyApproveYou)
        val textBold = getString(R.string.label_job_reserve_detail_1_spanned)
        // indexOf returns -1 when the phrase is absent, so no span is set. For example, an
        // 8-character phrase found at index 4 is bolded over [4, 12).
        val spannableStart = companyApproveYou.indexOf(textBold)
        val spannableEnd = spannableStart + textBold.length
        if(spannableStart >= 0){
            spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableStart,
                spannableEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString

    }

    private fun handleIntent(intent: Intent?) {

        // A null intent leaves all state unchanged and loads nothing.
        intent?.apply {
            val _workId = getIntExtra("WORK_ID_INTENT_CODE",-1)
            val workUnitId = getIntExtra("WORK_UNIT_ID_INTENT_CODE", -1)
            val workGroupId = getIntExtra("WORK_GROUP_ID_INTENT_CODE", -1)
            val workUnitIds = getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE")?.toList()
            val workGroupIds = getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE")?.toList()
            val notificationDate = getStringExtra("DATE_TIME_INTENT_CODE")
            val titleAndDescription:TitleAndDescription? = getParcelableExtra("TITLE_AND_DESCRIPTION")

            timber.log.Timber.d("workId: $_workId")

            // workId is overwritten even with -1, so a new intent without a work id makes OK open
            // the detail screen with -1.
            workId = _workId
            // Unit and group ids may still be -1, and the id arrays may still be null, when
            // loadSummary is called.
            if(_workId != -1){
                viewModel.loadSummary(_workId,workUnitId,workGroupId,
                    workUnitIds, workGroupIds, notificationDate,titleAndDescription?.description)
            }
            val _notificationId = getIntExtra("NOTIFICATION_ID_CODE",-1)
            val _notificationReadFlag = getBooleanExtra("NOTIFICATION_READ_FLAG", true)
            timber.log.Timber.d("notificationId: $_notificationId notificationReadFlag: $_notificationReadFlag")
            // The read flag defaults to true, so an intent without it never enqueues the update.
            // Only a notification id that is explicitly marked unread triggers it.
            if(_notificationId != -1 && !_notificationReadFlag) {
                NotificationUpdateFlagService.enqueueWork(applicationContext,_notificationId)
            }
        }
    }

    private fun setupOkButton() {
       btnOk.setOnClickListener(object:View.OnClickListener{
           override fun onClick(view: View?) {
               // Uses the latest workId and branchId. If pressed before the summary arrives,
               // branchId is still -1.
               WorkDetailActivity.start(this@SummaryReservedActivity, workId, branchId)
           }
       })
    }

    private fun observeViewState(){

        viewModel.summaryLiveData.observe(this, object:Observer<SummaryReservedViewEntity>{
            override fun onChanged(summaryReservedViewEntity: SummaryReservedViewEntity) {
                // A null branchId from the mapper is stored as -1.
                branchId = summaryReservedViewEntity.branchId ?: -1
                tvReservedLabel.text = getString(R.string.label_reserved_user)
                tvNotificationIssuedDate.text = summaryReservedViewEntity.mNotificationIssuedDate
                tvCompanyApproveYou.text = buildReservedText(summaryReservedViewEntity.mCompanyApproveYouLabel)
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate and any use of the lazy viewModel, which reads the
        // injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupOkButton()
        observeViewState()
        // The intent is handled last so the OK listener and the summary observer are in place
        // before loading starts.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // A reused activity reloads the summary for the new extras.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onEndClick() {
        timber.log.Timber.d("onTopRightButtonClicked")
    }

    override fun showLoading(message: String?) {
        // INVISIBLE keeps the layout space, so the content does not jump when it reappears after
        // loading.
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

    override fun getContentView(): View {
        return layoutView
    }

    override fun getMiddleView(): View {
        return reservedLabelView
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        // BaseActivity observes the view model's viewState through this LiveData.
        return viewStateLiveData
    }

    override fun getEndView(): View? {
        return rootView
    }
}

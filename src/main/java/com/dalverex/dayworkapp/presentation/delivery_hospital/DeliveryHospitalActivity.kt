/*
 * Runs the hospital delivery work screen: a two-tab pager of available and own patient cases, an
 * app bar action that opens a create-patient-case dialog, and a header with the hospital name and
 * logo, transporter status and an attendance button. onCreate handles notification extras, builds
 * the pager, wires the attendance button and then subscribes to the view model's LiveData. The
 * observers restyle the header and cache the attendance state that the button's click handler
 * reads. Dialog callbacks and camera results go back through the view model and the open dialog,
 * and onNewIntent reloads the data and returns to the first tab.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.LocationPermissionActivity
import com.dalverex.dayworkapp.core.base.BaseActivity.PickResult
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.setAppBarActionText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceFragment
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceState2 as AttendanceState
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.CreatePatientCaseDialog
import app.delivery.hospital.TransporterState
import dagger.android.AndroidInjection
import javax.inject.Inject

class DeliveryHospitalActivity : LocationPermissionActivity() {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * Holds the dialog from the latest onEndClick, so an image picked afterwards is shown in that
     * dialog; each tap on the end view replaces it.
     */
    private var dialog: CreatePatientCaseDialog? = null

    /**
     * The delegate resolves lazily, so the injected factory must already be set by the time
     * viewModel is first read.
     */
    private val viewModel by viewModels<DeliveryHospitalViewModel> { dayWorkViewModelFactory }
    /**
     * The same LiveData instance is handed to the base class through getEventLiveData.
     */
    private val viewStateLiveData by lazy { viewModel.viewState }
    /**
     * Built lazily and kept, so every getEndView call returns this one TextView instead of a new
     * view.
     */
    private val endView by lazy {
        val text = getString(R.string.label_create_patient_case)
        TextView(this).apply {
            setAppBarActionText(text, R.dimen.text_size_14dp, R.dimen.size8dp)
        }
    }
    /**
     * Stays null until attendanceInfo first emits; while it is null, taps on the attendance button
     * do nothing.
     */
    private var attendanceState: AttendanceState? = null

    override fun getContentView(): View {
        // With attachToRoot set to false, the coordinator only supplies layout params and the
        // inflated view is returned unattached.
        return LayoutInflater.from(this)
            .inflate(R.layout.activity_delivery_hospital, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DeliveryHospitalActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dayWorkViewModelFactory is set before any code
        // that reaches viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        handleNotificationIntent(intent)
        setupViewPager()
        setupAttendanceButton()
        observeViewModel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When a fragment tagged with FinishedCasesFragment's simple name is present, the top
        // back-stack entry is popped at once, before the data is reloaded.
        if (supportFragmentManager?.findFragmentByTag(FinishedCasesFragment::class.java.simpleName) != null) {
            supportFragmentManager.popBackStackImmediate()
        }

        viewModel.loadData()
        // Posting defers the tab switch until the pager's pending work has run; the second lookup
        // returns null if the view is gone.
        findViewById<ViewPager>(R.id.vpHospitalDelivery)?.post {
            findViewById<ViewPager>(R.id.vpHospitalDelivery)?.currentItem = 0
        }
        // The parameter is the new intent, so its notification extras are handled rather than the
        // ones that started the activity.
        handleNotificationIntent(intent)
    }

    override fun getMiddleView(): View {
        return TextView(this).apply {
            setTitleText(getString(R.string.label_delivery))
        }
    }

    override fun getEndView(): View {
        return endView
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return viewStateLiveData
    }


    override fun onEndClick() {
        // A new dialog is created on every tap; it calls back into this activity for the create
        // action and for the attach-evidence button.
        dialog =
            CreatePatientCaseDialog.create(
                this@DeliveryHospitalActivity,
                ::handleCreatePatientCaseByAction,
                ::onAttachEvidenceBtnClick,
            )
        dialog?.show()
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // A value of -1 means the extra is absent, and a missing read flag counts as read. For
        // example, id 7 with the flag false enqueues an update for 7; id 7 with no flag enqueues
        // nothing.
        val notificationIdCode = intent?.getIntExtra("NOTIFICATION_ID_CODE", -1) ?: -1
        val readFlag = intent?.getBooleanExtra("NOTIFICATION_READ_FLAG", true) ?: true
        if (notificationIdCode != -1 && !readFlag) {
            NotificationUpdateFlagService.enqueueWork(applicationContext, notificationIdCode)
        }
    }

    private fun setupAttendanceButton() {
        findViewById<TextView>(R.id.tvManageAttendance)
            .setOnClickWithDebounce(
                compositeDisposable = getDisposables(),
            ) {
                // The elvis operator returns from the click lambda, so a click that arrives before
                // any attendance state is known is ignored.
                when (val state = attendanceState ?: return@setOnClickWithDebounce) {
                    AttendanceState.CheckInAble,
                    AttendanceState.CheckOutAble,
                    -> {
                        val title = if (state == AttendanceState.CheckInAble) {
                            getString(R.string.label_page_check_in_title)
                        } else {
                            getString(R.string.label_page_check_out_title)
                        }
                        // The attendance page is added on top of fragmentContainer, with enter and
                        // exit transitions turned off, and it is put on the back stack so Back
                        // removes it.
                        supportFragmentManager.commit {
                            val fragment = AttendanceFragment.newInstance(title)
                            fragment.setDefaultEnterTransition(false)
                            fragment.setDefaultExitTransition(false)
                            add(R.id.fragmentContainer, fragment)
                            addToBackStack(null)
                        }
                    }
                    // Checkout is blocked here, so a snackbar on the pager shows a message
                    // formatted with the standby label.
                    AttendanceState.UnableToCheckOut -> {
                        val warningMessage = getString(
                            R.string.label_delivery_hospital_error_you_cant_check_out,
                            getString(R.string.label_delivery_hospital_standby),
                        )
                        showSnackbar(findViewById<ViewPager>(R.id.vpHospitalDelivery), warningMessage)
                    }
                }
            }
    }

    private fun observeViewModel() {
        // Only image-selected results are forwarded; if no dialog has been created yet, the image
        // is dropped.
        getSelectionResult().observe(this) {
            when (it) {
                is PickResult.ImageSelectedEntity -> {
                    dialog?.showSelectedImage(it.imageUri)
                }
                else -> Unit
            }
        }

        viewModel.jobInfo.observe(this) {
            findViewById<TextView>(R.id.tvHospitalName).text = it.hospitalName
            Glide.with(this)
                .load(it.hospitalLogoImageUrl).circleCrop().into(findViewById<ImageView>(R.id.imvHospitalLogo))
        }
        viewModel.transporterStatus.observe(this) {
            // The emitted value is destructured into a visibility flag and the transporter info;
            // INVISIBLE keeps the row's space in the layout.
            val (enable, transporterInfo) = it
            findViewById<TextView>(R.id.tvTransporterStatus).visibility = if (enable) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.tvTransporterStatus).text = SpannedString(SpannableStringBuilder().apply {
                append(getString(R.string.label_status))
                append(": ")
                // Green-style success colour for TransporterStateOne (available); every other transporter state uses the
                // warning colour.
                val statusColor = if (transporterInfo.transporterState == TransporterState.TransporterStateOne) {
                    getSuccessColor(this@DeliveryHospitalActivity)
                } else {
                    getWarningColor(this@DeliveryHospitalActivity)
                }
                // The start offset is taken before the append, so only the status label is
                // coloured and the "Status: " prefix keeps its default colour. The builder is then
                // copied into an immutable SpannedString.
                val start = length
                append(transporterInfo.transporterStatusLabel)
                setSpan(
                    ForegroundColorSpan(statusColor),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            })
        }
        viewModel.attendanceInfo.observe(this) {
            // The state is cached first, so the click handler acts on the same state the button
            // currently shows.
            attendanceState = it.state
            when (it.state) {
                AttendanceState.CheckInAble -> {
                    findViewById<TextView>(R.id.tvManageAttendance)
                        .background = AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_secondary_round4)
                    findViewById<TextView>(R.id.tvManageAttendance).text = getString(R.string.label_job_check_in)
                    findViewById<TextView>(R.id.tvManageAttendance).setTextColor(getSurfaceColor(this))
                }
                AttendanceState.CheckOutAble -> {
                    findViewById<TextView>(R.id.tvManageAttendance)
                        .background = AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_secondary_round4)
                    findViewById<TextView>(R.id.tvManageAttendance).text = getString(R.string.label_job_check_out)
                    findViewById<TextView>(R.id.tvManageAttendance).setTextColor(getSurfaceColor(this))
                }
                // This case keeps the check-out text but uses a different background; a tap shows
                // the snackbar instead of opening the attendance page.
                AttendanceState.UnableToCheckOut -> {
                    findViewById<TextView>(R.id.tvManageAttendance)
                        .background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_ripple_on_background_variant_round4)
                    findViewById<TextView>(R.id.tvManageAttendance).text = getString(R.string.label_job_check_out)
                    findViewById<TextView>(R.id.tvManageAttendance).setTextColor(getSurfaceColor(this))
                }
            }
        }
        viewModel.canCheckIn.observe(this) {
            // GONE removes the create-case action container from the layout when check-in is not
            // possible.
            findViewById<FrameLayout>(R.id.flEnd).visibility = if (it) View.VISIBLE else View.GONE
        }
        // Observed without handling the values
        viewModel.editable.observe(this, Observer<Boolean> { })
    }

    private fun setupViewPager() {
        findViewById<ViewPager>(R.id.vpHospitalDelivery).apply {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
            // resumed state; the other page stays at most started.
            adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            ) {
                override fun getPageTitle(position: Int): CharSequence? {
                    // Position 0 gets the bold available-case title; every other position falls
                    // through to the bold my-case title.
                    return when (position) {
                        0 -> SpannedString(SpannableStringBuilder().apply {
                            val start = length
                            append(getString(R.string.label_tab_available_case))
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        })
                        else -> SpannedString(SpannableStringBuilder().apply {
                            val start = length
                            append(getString(R.string.label_tab_my_case))
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        })
                    }
                }

                override fun getItem(position: Int): Fragment {
                    // getCount returns 2, so the pager asks only for positions 0 and 1; any other
                    // position throws.
                    return when (position) {
                        0 -> AvailableCasesFragment()
                        1 -> MyPatientCaseFragment()
                        else -> throw IllegalStateException()
                    }
                }

                override fun getCount(): Int {
                    return 2
                }
            }
        }
    }

    private fun onAttachEvidenceBtnClick() {
        openCamera()
    }

    private fun showPhotoNotAttachedError() {
        // The message is wrapped in a Throwable so it is shown through the view model's usual
        // error path.
        val message = getString(R.string.label_hospital_user_not_attach_photo)
        viewModel.handleError(Throwable(message))
    }

    private fun handleCreatePatientCaseByAction(selectedType: CreatePatientCaseDialog.SelectedType, photoPath: String?) {
        // YES and NO both require an attached photo and differ only in the boolean passed to
        // createSpecialPatientCase. FAILED_UNCHECKED reports that no option was selected, and any
        // other value is ignored.
        when (selectedType) {
            CreatePatientCaseDialog.SelectedType.YES -> {
                if (photoPath != null) {
                    viewModel.createSpecialPatientCase(true, photoPath)
                } else {
                    showPhotoNotAttachedError()
                }
            }
            CreatePatientCaseDialog.SelectedType.NO -> {
                if (photoPath != null) {
                    viewModel.createSpecialPatientCase(false, photoPath)
                } else {
                    showPhotoNotAttachedError()
                }
            }
            CreatePatientCaseDialog.SelectedType.FAILED_UNCHECKED -> {
                val message = getString(R.string.label_please_select_patient_appointment_error)
                viewModel.handleError(Throwable(message))
            }
            else -> {}
        }
    }
}

/*
 * Lets a user create, edit or cancel a leave request for one work unit. It starts from a
 * Parcelable input holding the unit and its branch, fills the form from the unit's times and any
 * stored leave, and recomputes the total leave time as the start and end texts change. The shared
 * state is currentLeave, selectedUnit and the two parsed time pairs; the photo's source is kept in
 * the image view's tag. The OK handler validates, compares the edited copy with the stored leave,
 * and then saves, confirms first, or just closes. Saving or cancelling finishes with RESULT_OK.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.datetime.format.DateTimeMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getFailedColorVariant
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSuccessColorVariant
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.getWarningColorVariant
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveType
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.dialog.CancelWorkLeaveDialog
import com.dalverex.dayworkapp.presentation.work_leave.dialog.ConfirmModifyLeaveDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.android.AndroidInjection
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_work_leave.*
import kotlinx.parcelize.parcelableCreator
import timber.log.Timber

class WorkLeaveManagerActivity : HeaderThemedActivity(), OnItemClickListener {

    /**
     * Supplies the view-model factory; it is read lazily through viewModels, so injection must
     * happen before viewModel is first touched.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    @Inject
    lateinit var dateTimeMapper: DateTimeMapper
    /**
     * Turns start and end hour/minute values into the readable total shown in tvLeaveCount.
     */
    @Inject
    lateinit var totalLeaveTextMapper: LeaveDurationMapper
    /**
     * The leave being edited. It is the same object held by selectedUnit.workLeaveViewEntity, and
     * it is the baseline the OK handler compares edits against.
     */
    private var currentLeave : WorkLeaveViewEntity?=null
    /**
     * The work unit the leave belongs to; its epoch start and end give the default times and the
     * whole-unit times.
     */
    private var selectedUnit : WorkUnitView.ViewEntity?=null
    /**
     * Parsed (hour, minute) of the start time, kept alongside tvLeaveStart's text and passed to
     * validation; it stays null until a text parses as two integer parts.
     */
    private var leaveStartTime:Pair<Int,Int>?=null
    private var leaveEndTime:Pair<Int,Int>?=null
    /**
     * Inflated with coordinatorRoot as the parent only for layout params (attachToRoot is false);
     * getContentView hands it to the base class.
     */
    private val rootView:View by lazy {
        LayoutInflater.from(this@WorkLeaveManagerActivity)
            .inflate(
            R.layout.activity_work_leave, findViewById<CoordinatorLayout>(
            R.id.coordinatorRoot), false
        )
    }
    private val viewModel: WorkLeaveViewModel by viewModels { dayWorkViewModelFactory }
    /**
     * Lazy, so viewModel is not built until the base class asks for the event stream through
     * getEventLiveData.
     */
    private val uiState: LiveData<Outcome> by lazy {
        viewModel.viewState
    }
    /**
     * Pads to two digits, so 7 becomes "07" and the restored times read as "07:05" rather than
     * "7:5".
     */
    private val timeFormat = DecimalFormat("00")
    override fun getContentView(): View = rootView
    /**
     * Order matters: injection runs before super.onCreate so the lateinit fields are set, and
     * initReasonField runs before loadInitialData because bindLeave only applies a stored remark
     * when stvLeaveReason already holds a RequestLeaveReasonViewEntity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this@WorkLeaveManagerActivity)
        super.onCreate(savedInstanceState)
        initReasonField()
        setupListeners()
        loadInitialData()
    }

    /**
     * Binds the form from the intent input, then starts the total-time stream and the photo-pick
     * observer. Those two are set up even if the input is missing.
     */
    private fun loadInitialData() {
        val input = getInputFromIntent(intent)
        // The block gets the unit and branch as non-null values. If the intent carries no input,
        // nothing is bound and the form stays empty.
        runIfNotNull2(input?.unit, input?.branch) { workUnitViewEntity, branchToShow ->
            val registerDate = dateTimeMapper.formatEpochMillis(workUnitViewEntity.startTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3).localDate
            workRegisterDate.setDateValue(registerDate)
            branchDetailView.setValue(branchToShow)
            workUnitContainerView.bind(workUnitViewEntity)
            // The unit's own start and end serve as the first times shown. bindLeave below
            // replaces them when the stored leave has its own times.
            val (defaultStart, defaultEnd) = LeaveFormHelper.parseUnitTimes(workUnitViewEntity)
            tvLeaveStart.text = defaultStart
            tvLeaveEnd.text = defaultEnd
            // "08:30" splits into ["08", "30"] and gives 8 to 30. A text without exactly one
            // colon, or with non-numeric parts, leaves leaveStartTime unchanged.
            val startParts = defaultStart.split(":")
            if (startParts.size == 2) {
                val hour = startParts.first().toIntOrNull()
                val minute = startParts.last().toIntOrNull()
                if (hour != null && minute != null) {
                    leaveStartTime = hour to minute
                }
            }
            val endParts = defaultEnd.split(":")
            if (endParts.size == 2) {
                val hour = endParts.first().toIntOrNull()
                val minute = endParts.last().toIntOrNull()
                if (hour != null && minute != null) {
                    leaveEndTime = hour to minute
                }
            }
            selectedUnit = workUnitViewEntity
            // The unit's id is copied onto the leave object so that later edits and the
            // equality check in the OK handler see it.
            currentLeave = workUnitViewEntity.workLeaveViewEntity.apply {
                workUnitID = workUnitViewEntity.workUnitId
            }
            bindLeave(workUnitViewEntity.workLeaveViewEntity)
        }

        // Recalculates the total leave time whenever both times hold a full "HH:mm" value
        getDisposables() += Flowables.combineLatest(
            RxTextView.textChanges(tvLeaveStart).toFlowable(BackpressureStrategy.LATEST),
            RxTextView.textChanges(tvLeaveEnd).toFlowable(BackpressureStrategy.LATEST)
        )
            .filter { (start, end) ->
                start != null && end != null && start.length == 5 && end.length == 5
            }
            .map { (start, end) ->
                val startParts = start.split(":")
                val endParts = end.split(":")
                Pair(
                    Pair(startParts[0].toInt(), startParts[1].toInt()),
                    Pair(endParts[0].toInt(), endParts[1].toInt())
                )
            }
            .subscribeOn(schedulerProvider.main())
            .observeOn(schedulerProvider.main())
            .subscribe({ (start, end) ->
                val result = totalLeaveTextMapper.apply(
                    LeaveDurationMapper.Input(start.first, start.second, end.first, end.second)
                )
                // The shown text is the label, " : ", then the mapper's readable total.
                tvLeaveCount.text = getString(R.string.label_work_leave_total_time) + " : " + result.readableTotalText
            }, {
                Timber.e("Failed on observing start time & end time text changes: ${it.message} ")
            })

        // Only an image-selected result is handled. Its uri becomes the photo source in the tag,
        // which the OK handler later sends as the image URL.
        getSelectionResult().observe(this, Observer { result ->
            (result as? BaseActivity.PickResult.ImageSelectedEntity)?.let {
                imvAttachedLeavePhoto.tag = it.imageUri
                showLeavePhoto()
            }
        })
    }

    /**
     * Fills the form from a stored leave. It is also called from the modify-confirm dialog to put
     * the on-screen fields back to currentLeave's values.
     */
    private fun bindLeave(leave: WorkLeaveViewEntity) {
        Timber.d("Current handling Leave id: ${leave.userWorkLeaveID}")
        // The tag is the only record of the attached photo. showLeavePhoto loads from it and the
        // OK handler reads it, so it must be set before either runs.
        imvAttachedLeavePhoto.tag = leave.imageURL
        if (imvAttachedLeavePhoto.tag != null) {
            showLeavePhoto()
        } else {
            hideLeavePhoto()
        }
        // A type other than Personal or Sick leaves both checkboxes as they are.
        when (leave.workLeaveType) {
            WorkLeaveType.Personal -> {
                cbWorkLeaveTypePersonal.isChecked = true
            }
            WorkLeaveType.Sick -> {
                cbWorkLeaveTypeSick.isChecked = true
            }
            else -> {
            }
        }

        cbUnitLeave.isChecked = leave.wholeTime ?: false

        // Stored times override the unit defaults set in loadInitialData, both in the text and in
        // the parsed pair; a null time keeps the default.
        if(leave.workLeaveStart!=null){
            tvLeaveStart.text = leave.workLeaveStart
            val timeParts = leave.workLeaveStart.split(":")
            if (timeParts.size == 2) {
                val hour = timeParts.first().toIntOrNull()
                val minute = timeParts.last().toIntOrNull()
                if (hour != null && minute != null) {
                    leaveStartTime = hour to minute
                }
            }
        }

        if(leave.workLeaveEnd!=null){
            tvLeaveEnd.text = leave.workLeaveEnd
            val timeParts = leave.workLeaveEnd.split(":")
            if (timeParts.size == 2) {
                val hour = timeParts.first().toIntOrNull()
                val minute = timeParts.last().toIntOrNull()
                if (hour != null && minute != null) {
                    leaveEndTime = hour to minute
                }
            }
        }

        // The status picks the banner and divider. With no record, or a discarded one, there is
        // nothing to cancel and no banner, and an 8dp thick divider is shown. The other statuses
        // show the cancel action, a 1dp divider and a banner in that status's color.
        when (leave.workLeaveStatus) {
            WorkLeaveStatus.NoRecord, WorkLeaveStatus.Discarded -> {
                tvCancelLeaveRequest.visibility = View.GONE
                setViewHeight(bdvDivider, dpToPx(DpValue.Dp8))
                bdvDivider.background = AppCompatResources.getDrawable(this@WorkLeaveManagerActivity, R.drawable.custom_list_divider_thick)
                tvLeaveState.visibility = View.GONE
            }
            WorkLeaveStatus.Requesting -> {
                tvCancelLeaveRequest.visibility = View.VISIBLE
                setViewHeight(bdvDivider, dpToPx(DpValue.Dp1))
                bdvDivider.background = ColorDrawable(getWarningColor(this@WorkLeaveManagerActivity))
                tvLeaveState.visibility = View.VISIBLE
                tvLeaveState.setBackgroundColor(getWarningColorVariant(this@WorkLeaveManagerActivity))
                // The banner reads "<requesting label>, <requested-at label> <updatedAt>". The
                // status label and its comma are bold, and the whole text is warning-colored.
                tvLeaveState.text = SpannedString(SpannableStringBuilder().apply {
                    val approveColor = getWarningColor(this@WorkLeaveManagerActivity)
                    val approvedColorSpan = ForegroundColorSpan(approveColor)

                    // The builder is new, so this is 0 and the color span starts at the first
                    // character.
                    val approvedStartIndex = length
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val startLabelIndex = this.length
                    append(getString(R.string.label_work_leave_requesting))
                    append(", ")
                    // EXCLUSIVE_EXCLUSIVE keeps the bold span from growing over text appended
                    // after it.
                    setSpan(boldStyle, startLabelIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(getString(R.string.label_work_leave_requested_at))
                    append(" ")
                    leave.updatedAt?.let {
                        append(it)
                    }
                    setSpan(approvedColorSpan, approvedStartIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            WorkLeaveStatus.Approved -> {
                tvCancelLeaveRequest.visibility = View.VISIBLE
                setViewHeight(bdvDivider, dpToPx(DpValue.Dp1))
                bdvDivider.background =
                    ColorDrawable(getSuccessColor(this@WorkLeaveManagerActivity))
                tvLeaveState.visibility = View.VISIBLE
                tvLeaveState.setBackgroundColor(getSuccessColorVariant(this@WorkLeaveManagerActivity))
                // Same layout as the requesting banner, in the success color.
                tvLeaveState.text = SpannedString(SpannableStringBuilder().apply {
                    val approveColor = getSuccessColor(this@WorkLeaveManagerActivity)
                    val approvedColorSpan = ForegroundColorSpan(approveColor)

                    val approvedStartIndex = length
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val startLabelIndex = this.length
                    append(getString(R.string.label_work_leave_approved))
                    append(", ")
                    setSpan(boldStyle, startLabelIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(getString(R.string.label_work_leave_requested_at))
                    append(" ")
                    leave.updatedAt?.let {
                        append(it)
                    }
                    setSpan(approvedColorSpan, approvedStartIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            WorkLeaveStatus.Rejected -> {
                tvCancelLeaveRequest.visibility = View.VISIBLE
                setViewHeight(bdvDivider, dpToPx(DpValue.Dp1))
                bdvDivider.background =
                    ColorDrawable(getFailedColor(this@WorkLeaveManagerActivity))
                tvLeaveState.visibility = View.VISIBLE
                tvLeaveState.setBackgroundColor(getFailedColorVariant(this@WorkLeaveManagerActivity))
                // Same as the others in the failed color, plus a second line with an underlined
                // "reason : " label followed by the rejection remark.
                tvLeaveState.text = SpannedString(SpannableStringBuilder().apply {
                    val approveColor = getFailedColor(this@WorkLeaveManagerActivity)
                    val approvedColorSpan = ForegroundColorSpan(approveColor)

                    val approvedStartIndex = length
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val startLabelIndex = this.length
                    append(getString(R.string.label_work_leave_rejected))
                    append(", ")
                    setSpan(boldStyle, startLabelIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(getString(R.string.label_work_leave_requested_at))
                    append(" ")
                    leave.updatedAt?.let {
                        append(it)
                    }
                    append("\n")

                    val underlineStyle = UnderlineSpan()
                    val startReasonIndex = this.length
                    append(getString(R.string.label_reason))
                    append(" : ")
                    setSpan(
                        underlineStyle,
                        startReasonIndex,
                        this.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    leave.rejectedRemark?.let {
                        append(it)
                    }
                    // Applied last, so the failed color covers both lines, the rejection remark
                    // included.
                    setSpan(approvedColorSpan, approvedStartIndex, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            else->{

            }
        }

        // The remark is copied into the reason field with an idle validation state, so no error
        // shows for text that was already saved. Focus is cleared so the field does not open for
        // editing.
        leave.requestingRemark?.let {
            (stvLeaveReason.item as? RequestLeaveReasonViewEntity)?.let { reasonItem ->
                stvLeaveReason.item = reasonItem.copy(
                    text = leave.requestingRemark,
                    state = StateTextView.ValidationState.IdleState
                )
                stvLeaveReason.clearFocus()
            }
        }
    }

    /**
     * Clears the drawable as well, so a photo shown earlier does not stay in the view. The tag is
     * left to the caller.
     */
    private fun hideLeavePhoto() {
        imvAttachedLeavePhoto.visibility = View.GONE
        imvAttachedLeavePhotoBackground.visibility = View.GONE
        imvRemoveSelectedLeavePhoto.visibility = View.GONE
        imvAttachedLeavePhoto.setImageDrawable(null)
    }

    /**
     * Wires the time pickers, photo actions, cancel request, whole-unit toggle and OK button.
     */
    private fun setupListeners() {
        clTimeStart.setOnClickListener {
            // The picker opens at the time now in the field.
            val (hour, minute) = LeaveFormHelper.parseTime(tvLeaveStart.text.toString())
            val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay: Int, minuteOfHour: Int, _ ->
                val timeString = (if (hourOfDay < 10) "0$hourOfDay" else "$hourOfDay") + ":" + (if (minuteOfHour < 10) "0$minuteOfHour" else "$minuteOfHour")
                leaveStartTime = hourOfDay to minuteOfHour
                tvLeaveStart.text = timeString
            }
            val timePickerDialog =
                TimePickerDialog.newInstance(listener, hour, minute, true)
            // Hours move in steps of 1 and minutes in steps of 15, so only :00, :15, :30 and :45
            // can be picked.
            timePickerDialog.setTimeInterval(1, 15)
            timePickerDialog.show(supportFragmentManager, "Time-Picker")
        }

        clTimeEnd.setOnClickListener {
            // Works the same way as the start picker, but updates leaveEndTime and tvLeaveEnd.
            val (hour, minute) = LeaveFormHelper.parseTime(tvLeaveEnd.text.toString())

            val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay: Int, minuteOfHour: Int, _ ->
                val timeString = (if (hourOfDay < 10) "0$hourOfDay" else "$hourOfDay") + ":" + (if (minuteOfHour < 10) "0$minuteOfHour" else "$minuteOfHour")
                leaveEndTime = hourOfDay to minuteOfHour
                tvLeaveEnd.text = timeString
            }
            val timePickerDialog =
                TimePickerDialog.newInstance(listener, hour, minute, true)
            timePickerDialog.setTimeInterval(1, 15)
            timePickerDialog.show(supportFragmentManager, "Time-Picker")

        }

        // A captured image comes back through getSelectionResult, which loadInitialData observes.
        tvAttachLeavePhoto.setOnClickListener {
            openCamera()
        }

        // Clearing the tag is what removes the photo from the request. Hiding the views alone
        // would still send the old URL.
        imvRemoveSelectedLeavePhoto.setOnClickListener {
            imvAttachedLeavePhoto.tag = null
            hideLeavePhoto()
        }

        // The second lambda of the dialog sends the cancellation for currentLeave and its unit.
        // When the result LiveData emits, a success dialog appears, and closing it returns
        // RESULT_OK.
        tvCancelLeaveRequest.setOnClickListener {
            CancelWorkLeaveDialog.create(this@WorkLeaveManagerActivity, {

            }) {
                currentLeave?.let { leave->
                    viewModel.cancelWorkLeave(leave,selectedUnit).observe(this@WorkLeaveManagerActivity , Observer {
                        val successString = getString(R.string.label_work_leave_request_was_canceled_successfully)
                        showJustTitlePositiveDialog(
                            successString,
                            false
                        ) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
                }
            }.showDialog()

        }

        // Checking the box locks both pickers and sets the times to the unit's full span.
        // Unchecking it restores the times saved on currentLeave. If a saved time is null, that
        // field keeps the unit's time.
        cbUnitLeave.setOnCheckedChangeListener { _, isChecked ->
            clTimeStart.isEnabled = isChecked.not()
            clTimeEnd.isEnabled = isChecked.not()

            if (isChecked) {
                selectedUnit?.let {
                    // Reads hour and minute straight from the mapped date, so the parsed pair and
                    // the shown text come from the same value.
                    dateTimeMapper.formatEpochMillis(it.startTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3)
                        .let { date ->
                            leaveStartTime = date.hourNumber to date.minuteNumber
                            tvLeaveStart.text = date.localTime
                        }
                    dateTimeMapper.formatEpochMillis(it.endTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3)
                        .let { date ->
                            leaveEndTime = date.hourNumber to date.minuteNumber
                            tvLeaveEnd.text = date.localTime
                        }
                }
            } else {
                // Parses the saved text and formats it again with timeFormat, so a stored "8:5" is
                // shown as "08:05".
                currentLeave?.let {
                    it.workLeaveStart?.let { time ->
                        val (hour, minute) = LeaveFormHelper.parseTime(time)
                        leaveStartTime = hour to minute
                        tvLeaveStart.text =
                            "${timeFormat.format(hour)}:${timeFormat.format(minute)}"
                    }
                }
                currentLeave?.let {
                    it.workLeaveEnd?.let { time ->
                        val (hour, minute) = LeaveFormHelper.parseTime(time)
                        leaveEndTime = hour to minute
                        tvLeaveEnd.text =
                            "${timeFormat.format(hour)}:${timeFormat.format(minute)}"
                    }
                }
            }

        }

        // Builds an edited copy from the form, validates it against the unit's default times, and
        // then picks one of three paths: unchanged, new record, or change to an existing request.
        btnOk.setOnClickListener {
            // Personal takes priority if both boxes are checked. If neither is checked the type is
            // null, and validation receives that.
            val workLeaveType = when {
                cbWorkLeaveTypePersonal.isChecked -> WorkLeaveType.Personal
                cbWorkLeaveTypeSick.isChecked -> WorkLeaveType.Sick
                else -> null
            }
            val wholeTime = cbUnitLeave.isChecked
            val workLeaveStart = tvLeaveStart.text.toString()
            val workLeaveEnd = tvLeaveEnd.text.toString()
            val requestingRemark = stvLeaveReason.item?.text
            // The tag may hold a non-String, for example when a picked image set a different type;
            // the safe cast turns that into null.
            val leaveImageUrl = imvAttachedLeavePhoto.tag as? String?

            val defaultStartTime = selectedUnit?.let {
                val (startHour, startMinute) = dateTimeMapper.formatEpochMillis(it.startTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3).let { date -> date.hourNumber to date.minuteNumber }
                startHour to startMinute
            }
            val userStartHour = leaveStartTime
            val defaultEndTime = selectedUnit?.let {
                val (endHour, endMinute) = dateTimeMapper.formatEpochMillis(it.endTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3).let { date -> date.hourNumber to date.minuteNumber }
                endHour to endMinute
            }
            val userEndHour = leaveEndTime

            // The helper decides validity and gets the reason field, so it can report problems
            // there; on failure the handler just stops.
            val isValidated = LeaveFormHelper.validateLeaveRequest(this@WorkLeaveManagerActivity, stvLeaveReason, workLeaveType, defaultStartTime, workLeaveStart, userStartHour, defaultEndTime, workLeaveEnd, userEndHour, requestingRemark, leaveImageUrl)
            if (isValidated.not()) return@setOnClickListener

            currentLeave?.let { leave ->
                val editedLeave = leave.copy(
                    workLeaveType = workLeaveType,
                    workLeaveStart = workLeaveStart,
                    workLeaveEnd = workLeaveEnd,
                    wholeTime = wholeTime,
                    requestingRemark = requestingRemark,
                    imageURL = leaveImageUrl
                )
                // Nothing changed, so nothing is saved. The activity closes without setting
                // RESULT_OK, and the caller sees no update.
                if (editedLeave == currentLeave) {
                    val successString = getString(R.string.label_leave_request_was_save_successfully)
                    showJustTitlePositiveDialog(successString, false) {
                        finish()
                    }
                    return@setOnClickListener
                }

                // A leave with no record yet is saved at once. An existing request asks for
                // confirmation before its change is sent.
                if (leave.workLeaveStatus == WorkLeaveStatus.NoRecord) {
                    viewModel.saveWorkLeave(editedLeave, selectedUnit).observe(this@WorkLeaveManagerActivity , Observer {
                        val successString = getString(R.string.label_leave_request_was_save_successfully)
                        showJustTitlePositiveDialog(
                            successString,
                            false
                        ) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
                } else {
                    // The first lambda rebinds the form from currentLeave, dropping the edits on
                    // screen. The second saves the edited copy and returns RESULT_OK once its
                    // success dialog closes.
                    ConfirmModifyLeaveDialog.create(this@WorkLeaveManagerActivity, {
                        currentLeave?.let { updatedLeave ->  bindLeave(updatedLeave) }
                    }) {
                        viewModel.saveWorkLeave(editedLeave, selectedUnit).observe(this@WorkLeaveManagerActivity, Observer {
                            val successString = getString(R.string.label_leave_request_was_save_successfully)
                            showJustTitlePositiveDialog(
                                successString,
                                false
                            ) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        })
                    }.showDialog()
                }
            }
        }
    }

    /**
     * Besides the reason field, sets the white status bar and shows the branch early.
     * loadInitialData sets the branch again.
     */
    private fun initReasonField() {
        setStatusBarColor(Color.WHITE)
        getInputFromIntent(intent)?.branch?.let {
            branchDetailView.setValue(it)
        }
        // Starts in editable mode with an idle state and no text; bindLeave fills in a saved
        // remark later.
        stvLeaveReason.item = RequestLeaveReasonViewEntity(
            getString(R.string.label_leave_request_reason_title),
            getString(R.string.label_work_leave_request_reason_hint),
            null,
            getString(R.string.label_work_leave_request_reason_not_found),
            StateTextView.InputMode.EditableMode,
            0,
            StateTextView.ValidationState.IdleState,
            null,
            null,
            6,
            StateTextView.InputType.TextType,
            192,
            true,
            null
        )
    }

    override fun getMiddleView(): View = TextView(this@WorkLeaveManagerActivity).apply { setTitleText(this, getString(R.string.label_request_leave_title)) }

    override fun onItemClick(position: Int) {

    }


    override fun getEventLiveData(): LiveData<Outcome> = uiState
    /**
     * Writing the layout params back is needed because assigning them makes the view lay itself
     * out again; changing the height field alone does not.
     */
    private fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
    /**
     * Reads the source from the tag and loads it with 8dp rounded corners.
     */
    private fun showLeavePhoto() {
        imvAttachedLeavePhoto.visibility = View.VISIBLE
        imvAttachedLeavePhotoBackground.visibility = View.VISIBLE
        imvRemoveSelectedLeavePhoto.visibility = View.VISIBLE
        val photoPath = imvAttachedLeavePhoto.tag as? String
        // The target size uses the view's height, which is only known after layout, so the load
        // waits for the next pre-draw.
        imvAttachedLeavePhoto.doOnPreDraw {
            Glide.with(this)
                .load(photoPath)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(DpValue.Dp8))))
                .into(object : CustomTarget<Drawable>(1, imvAttachedLeavePhoto.height) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        imvAttachedLeavePhoto.setImageDrawable(resource)
                    }

                    // Nothing is done when the load is cleared, so the drawable stays until
                    // hideLeavePhoto removes it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
    /**
     * The activity's launch input, parceled by hand. equals, hashCode and toString depend only on
     * unit and branch.
     */
    data class LeaveInput(val unit: WorkUnitView.ViewEntity, val branch:BranchDetailView.ViewEntity): Parcelable {
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else other is LeaveInput && unit == other.unit && branch == other.branch
        }

        override fun hashCode(): Int {
            var result = unit.hashCode()
            // The usual 31-multiplier combination, so equal inputs give equal hashes.
            result = 31 * result + branch.hashCode()
            return result
        }

        override fun toString(): String = "Input(unit=$unit, branch=$branch)"

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes unit first and then branch. createFromParcel must read them in this same order,
         * or the second read gets the wrong bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            unit.writeToParcel(dest, 0)
            branch.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<LeaveInput> {
            override fun createFromParcel(parcel: Parcel): LeaveInput {
                // The unit's own CREATOR and the parcelize creator for the branch each read their
                // part in turn from the same parcel.
                val unit = WorkUnitView.ViewEntity.CREATOR.createFromParcel(parcel)
                val branch = parcelableCreator<BranchDetailView.ViewEntity>().createFromParcel(parcel)
                return LeaveInput(unit, branch)
            }

            override fun newArray(size: Int): Array<LeaveInput?> = arrayOfNulls(size)
        }
    }
    companion object Companion {
        private const val LEAVE_INPUT = "LEAVE_INPUT"
        /**
         * Returns null when the extra is missing. In that case loadInitialData skips binding.
         */
        fun getInputFromIntent(intent: Intent): LeaveInput? = intent.getParcelableExtra(LEAVE_INPUT)
        /**
         * Fire-and-forget launch; any RESULT_OK set on save or cancel goes unused.
         */
        fun start(context: Context,unit: WorkUnitView.ViewEntity, branch: BranchDetailView.ViewEntity) {
            val intent = Intent(context, WorkLeaveManagerActivity::class.java)
            intent.putExtra(LEAVE_INPUT, LeaveInput(unit, branch))
            context.startActivity(intent)
        }
        /**
         * Launches with request code 2097, so the calling activity can refresh after RESULT_OK
         * from a save or a cancellation.
         */
        fun startForResult(activity: Activity,unit: WorkUnitView.ViewEntity, branch: BranchDetailView.ViewEntity) {
            val intent = Intent(activity, WorkLeaveManagerActivity::class.java)
            intent.putExtra(LEAVE_INPUT, LeaveInput(unit, branch))
            activity.startActivityForResult(intent, 2097)
        }
    }
}

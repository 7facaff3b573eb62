/*
 * Lets the user create, change or cancel the OT request of one work unit, taking the unit and its
 * branch from an OtInput parcel in the launching intent. onCreate injects dependencies, prepares
 * the reason field and wires the click listeners, then loadInitialData binds the unit and its
 * saved OT and starts a stream that redraws the OT total whenever both time fields hold five
 * characters. currentOt and selectedUnit keep the OT and unit as opened; OK compares the form
 * against currentOt. Saving and cancelling both go through OtRequestViewModel and finish with
 * RESULT_OK once its LiveData emits and the success dialog's callback runs.
 */
package com.dalverex.dayworkapp.presentation.ot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.datetime.format.DateTimeMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OTViewEntity
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.ot.dialogs.CancelOtDialog
import com.dalverex.dayworkapp.presentation.ot.dialogs.ConfirmModifyOtDialog
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.android.AndroidInjection
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ot_manager.*
import kotlinx.parcelize.parcelableCreator
import timber.log.Timber

/**
 * Creates, changes or cancels the OT request of one work unit: the OT period (15-minute steps, past
 * midnight allowed), its total, a reason and a photo as evidence.
 */
class OTManagerActivity : HeaderThemedActivity() {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var dateTimeMapper: DateTimeMapper

    @Inject
    lateinit var otTotalMapper: OtTotalMapper

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes; the factory is read only on first access.
     */
    private val viewModel: OtRequestViewModel by viewModels { dayWorkViewModelFactory }

    /**
     * The unit's OT as it was when the screen opened; null until the intent's input is bound.
     */
    private var currentOt: OTViewEntity? = null

    /**
     * Set together with currentOt inside the runIfNotNull2 block; while both stay null, OK and
     * cancel send nothing.
     */
    private var selectedUnit: WorkUnitView.ViewEntity? = null

    /**
     * Inflated once, on first access, with attachToRoot false: the coordinator only supplies
     * layout parameters, and the view is returned from getContentView.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.activity_ot_manager, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    override fun getContentView(): View = rootView

    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

    override fun getMiddleView(): View = TextView(this).apply { setTitleText(getString(R.string.label_request_ot_title)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the factory and mappers exist when used.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        // The reason field receives its item before loadInitialData, because bindOt writes a saved
        // reason only into an item that is already a RequestOTReasonViewEntity.
        initReasonField()
        setupListeners()
        loadInitialData()
    }

    private fun loadInitialData() {
        val input = getInputFromIntent(intent)
        runIfNotNull2(input?.unit, input?.branch) { unit, branch ->
            selectedUnit = unit
            // Kept unchanged as the baseline: OK compares its edited copy against it, and
            // declining the modify dialog rebinds it.
            currentOt = unit.otViewEntity
            branchDetailView.setValue(branch)
            workUnitView.bind(unit)
            // startTimeInEpoch is multiplied by 1000 before formatting, e.g. 3,600 becomes
            // 3,600,000 milliseconds, and only the local date part of the result is shown.
            workRegisterDate.setDateValue(
                dateTimeMapper.formatEpochMillis(unit.startTimeInEpoch * 1000L, DateTimeMapper.FormatType.DateAndTimeType3).localDate
            )
            bindOt(unit, unit.otViewEntity)
        }

        // Recalculates the total OT time whenever both times hold a full "HH:mm" value
        getDisposables() += Flowables.combineLatest(
            RxTextView.textChanges(tvOTStart).toFlowable(BackpressureStrategy.LATEST),
            RxTextView.textChanges(tvOTEnd).toFlowable(BackpressureStrategy.LATEST)
        )
            .filter { (start, end) -> start.length == 5 && end.length == 5 }
            .map { (start, end) ->
                val (startHour, startMinute) = OtInputValidator.parseTime(start.toString())
                // The length-5 filter lets only complete values through, so a partial or empty end
                // never reaches parseTime; e.g. "22:00" and "06:30" arrive here as hours 22 and 6
                // with minutes 0 and 30.
                val (endHour, endMinute) = OtInputValidator.parseTime(end.toString())
                // OtTotalMapper turns the two hour and minute pairs into the total, including how
                // an end earlier than the start, such as 22:00 to 06:30, is counted.
                otTotalMapper.apply(OtTotalMapper.Input(startHour, startMinute, endHour, endMinute))
            }
            .subscribe({
                // The label is rebuilt whole each time, so each valid pair replaces the old total,
                // while a pair dropped by the filter leaves the last total on screen.
                tvOTCount.text = getString(R.string.label_ot_total_time) + " : " + it.readableTotalText
            }, {
                // An error ends the subscription, so after one failure the total stops updating
                // for the rest of this screen's life.
                Timber.e("Failed on observing start time & end time text changes: ${it.message}")
            })

        // A picked photo only replaces the tag and the preview; the request is sent on OK.
        getSelectionResult().observe(this, Observer { result ->
            (result as? BaseActivity.PickResult.ImageSelectedEntity)?.let {
                // The tag is the only place the chosen photo is kept: OK reads it as the
                // attachment, and showOtPhoto loads the preview from it.
                imvAttachedOTPhoto.tag = it.imageUri
                showOtPhoto()
            }
        })
    }

    private fun bindOt(unit: WorkUnitView.ViewEntity, ot: OTViewEntity) {
        // With no saved period the OT starts when the unit ends; the end is left to the user.
        tvOTStart.text = ot.localStartTime ?: OtInputValidator.parseUnitPeriod(unit).first
        // An empty end keeps the length-5 filter closed, so no total appears until the user picks
        // an end time.
        tvOTEnd.text = ot.localEndTime ?: ""

        ot.otRequestReason?.let { reason ->
            (stvOTReason.item as? RequestOTReasonViewEntity)?.let { item ->
                stvOTReason.item = item.copy(text = reason, state = StateTextView.ValidationState.IdleState)
                stvOTReason.clearFocus()
            }
        }

        // The tag is written even when it is null, so rebinding after a declined change also drops
        // a newly picked photo.
        imvAttachedOTPhoto.tag = ot.photoAttachedUri
        if (ot.photoAttachedUri != null) showOtPhoto() else hideOtPhoto()

        // Only a recorded request can be cancelled.
        tvCancelOTRequest.visibility = if (ot.otState == OtState.NoRecord) View.GONE else View.VISIBLE
        bindState(ot)
    }

    private fun bindState(ot: OTViewEntity) {
        // The when must cover every OtState; NoRecord hides the label and returns from bindState
        // early, so the colour and label pair is built only for states that have a record.
        val (stateColor, stateLabel) = when (ot.otState) {
            OtState.NoRecord -> {
                tvOtState.visibility = View.GONE
                return
            }
            OtState.Requesting -> getWarningColor() to getString(R.string.label_ot_requesting)
            OtState.Rejected -> getFailedColor() to getString(R.string.label_ot_rejected)
            OtState.Approved, OtState.Froze, OtState.Done -> getSuccessColor() to getString(R.string.label_ot_approved)
        }
        tvOtState.visibility = View.VISIBLE
        // For example, a Rejected OT reads as the bold label and comma, then the requested-at text
        // and time, then a new line with an underlined reason label followed by the rejection
        // reason, all in the failed colour.
        tvOtState.text = buildSpannedString {
            color(stateColor) {
                bold {
                    append(stateLabel)
                    append(", ")
                }
                append(getString(R.string.label_ot_requested_at))
                append(" ")
                // A missing request time or rejection reason is skipped, leaving only the fixed
                // words.
                ot.requestReadableDateTime?.let { append(it) }
                if (ot.otState == OtState.Rejected) {
                    append("\n")
                    underline {
                        append(getString(R.string.label_reason))
                        append(" : ")
                    }
                    ot.otRejectedReason?.let { append(it) }
                }
            }
        }
    }

    private fun setupListeners() {
        // Both pickers write into the views that feed the total stream, so picking a time also
        // refreshes the total.
        clTimeStart.setOnClickListener { pickTime(tvOTStart) }

        clTimeEnd.setOnClickListener { pickTime(tvOTEnd) }

        // The chosen image comes back through getSelectionResult, which loadInitialData observes.
        tvAttachOTPhoto.setOnClickListener { showImageSelectorDialog() }

        imvRemoveSelectedOTPhoto.setOnClickListener {
            // Clearing the tag is what removes the photo from the request; hiding the views alone
            // would leave it attached.
            imvAttachedOTPhoto.tag = null
            hideOtPhoto()
        }

        tvCancelOTRequest.setOnClickListener {
            // The empty first lambda means nothing happens on that choice; the cancel request is
            // sent only from the second lambda.
            CancelOtDialog.newInstance(this, {}) {
                // Cancel acts on the OT as it was opened, not on any edits in the form.
                currentOt?.let { ot ->
                    viewModel.cancelOt(ot, selectedUnit).observe(this, Observer {
                        // The LiveData is observed with this activity as owner, so the observer is
                        // removed when the activity is destroyed.
                        showJustTitlePositiveDialog(getString(R.string.label_ot_request_was_canceled_successfully), false) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
                }
            }.show()
        }

        btnOk.setOnClickListener {
            val startTime = tvOTStart.text.toString()
            val endTime = tvOTEnd.text.toString()
            val reason = stvOTReason.item?.text
            // The photo comes from the tag, where a pick or bindOt put it; after the remove button
            // it is null.
            val photo = imvAttachedOTPhoto.tag as? String

            // Validation runs before the comparison below, so even an unchanged form must pass it
            // before the screen can close.
            if (!OtInputValidator.validateOtRequest(this, stvOTReason, startTime, endTime, reason, photo)) {
                return@setOnClickListener
            }

            currentOt?.let { ot ->
                val editedOt = ot.copy(
                    localStartTime = startTime,
                    localEndTime = endTime,
                    otRequestReason = reason,
                    photoAttachedUri = photo
                )
                // An unchanged form sends nothing and closes without RESULT_OK.
                if (editedOt == ot) {
                    // For example, reopening a saved 18:00 to 20:00 request and pressing OK with
                    // the same times, reason and photo shows the saved message and finishes with
                    // the default result.
                    showJustTitlePositiveDialog(getString(R.string.label_ot_request_was_save_successfully), false) {
                        finish()
                    }
                    return@setOnClickListener
                }

                // A new request is sent at once; changing a recorded one asks first, and
                // declining restores the recorded values on screen.
                if (ot.otState == OtState.NoRecord) {
                    saveOt(editedOt)
                } else {
                    ConfirmModifyOtDialog.newInstance(this, {
                        selectedUnit?.let { unit -> bindOt(unit, ot) }
                    }) {
                        saveOt(editedOt)
                    }.show()
                }
            }
        }
    }

    private fun saveOt(ot: OTViewEntity) {
        // Any value the LiveData emits counts as success here and finishes the screen with
        // RESULT_OK after the dialog's callback.
        viewModel.saveOt(ot, selectedUnit).observe(this, Observer {
            showJustTitlePositiveDialog(getString(R.string.label_ot_request_was_save_successfully), false) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Opens a 24-hour picker at the time shown in the view, in 15-minute steps, and writes the
     * pick back as "HH:mm".
     */
    private fun pickTime(timeView: TextView) {
        // The picker opens at the time already in the view, e.g. "19:30" opens at hour 19 and
        // minute 30.
        val (hour, minute) = OtInputValidator.parseTime(timeView.text.toString())
        // Each part is zero-padded, e.g. 9 and 5 become "09:05", which keeps the five-character
        // form the total stream filters for.
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour, _ ->
            timeView.text = (if (hourOfDay < 10) "0$hourOfDay" else "$hourOfDay") + ":" +
                    (if (minuteOfHour < 10) "0$minuteOfHour" else "$minuteOfHour")
        }
        val timePickerDialog = TimePickerDialog.newInstance(listener, hour, minute, true)
        // With setTimeInterval(1, 15) every hour can be picked, but only minutes 0, 15, 30 and 45.
        timePickerDialog.setTimeInterval(1, 15)
        timePickerDialog.show(supportFragmentManager, "Time-Picker")
    }

    private fun initReasonField() {
        // Set once in onCreate; bindOt later copies this item with the saved reason and keeps
        // every other setting.
        stvOTReason.item = RequestOTReasonViewEntity(
            getString(R.string.label_ot_request_reason_title),
            getString(R.string.label_ot_request_reason_hint),
            null,
            getString(R.string.label_ot_request_reason_not_found),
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

    private fun hideOtPhoto() {
        imvAttachedOTPhoto.visibility = View.GONE
        imvAttachedOTPhotoBackground.visibility = View.GONE
        imvRemoveSelectedOTPhoto.visibility = View.GONE
        // The drawable is cleared as well as hidden, so the previous image is not visible while a
        // later showOtPhoto loads a new one.
        imvAttachedOTPhoto.setImageDrawable(null)
    }

    private fun showOtPhoto() {
        imvAttachedOTPhoto.visibility = View.VISIBLE
        imvAttachedOTPhotoBackground.visibility = View.VISIBLE
        imvRemoveSelectedOTPhoto.visibility = View.VISIBLE
        // Read before doOnPreDraw, so the load uses the tag as it was when showOtPhoto was called.
        val photoPath = imvAttachedOTPhoto.tag as? String
        // The load waits for layout so the view's measured height can size the Glide target.
        imvAttachedOTPhoto.doOnPreDraw {
            // The target asks for a width of 1 and the view's height raised to at least 1; e.g. a
            // measured height of 0 becomes 1.
            Glide.with(this)
                .load(photoPath)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(DpValue.Dp8))))
                .into(object : CustomTarget<Drawable>(1, imvAttachedOTPhoto.height.coerceAtLeast(1)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imvAttachedOTPhoto.setImageDrawable(resource)
                    }

                    // Nothing is cleared here, so the view keeps the last image until hideOtPhoto
                    // or a new load replaces it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * The unit and branch the OT is requested for, parcelled unit first.
     */
    data class OtInput(val unit: WorkUnitView.ViewEntity, val branch: BranchDetailView.ViewEntity) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Parcel reads are positional, so reordering these writes without changing
         * createFromParcel would read the unit's bytes as a branch.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            unit.writeToParcel(dest, 0)
            branch.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<OtInput> {
            override fun createFromParcel(parcel: Parcel): OtInput {
                val unit = WorkUnitView.ViewEntity.CREATOR.createFromParcel(parcel)
                // The branch uses parcelableCreator, found from its type, while the unit uses its
                // own CREATOR; each read starts where the previous one stopped.
                val branch = parcelableCreator<BranchDetailView.ViewEntity>().createFromParcel(parcel)
                return OtInput(unit, branch)
            }

            override fun newArray(size: Int): Array<OtInput?> = arrayOfNulls(size)
        }
    }

    companion object {
        private const val OT_INPUT = "OT_INPUT"

        /**
         * Callers read the result under this request code; RESULT_OK is set only after a save or
         * cancel succeeds.
         */
        const val REQUEST_CODE = 2096

        /**
         * Returns null when the extra is absent, which leaves currentOt and selectedUnit unset.
         */
        fun getInputFromIntent(intent: Intent): OtInput? = intent.getParcelableExtra(OT_INPUT)

        /**
         * A caller launching this way receives no result, even though the screen still calls
         * setResult.
         */
        fun start(context: Context, unit: WorkUnitView.ViewEntity, branch: BranchDetailView.ViewEntity) {
            val intent = Intent(context, OTManagerActivity::class.java)
            intent.putExtra(OT_INPUT, OtInput(unit, branch))
            context.startActivity(intent)
        }

        fun startForResult(activity: Activity, unit: WorkUnitView.ViewEntity, branch: BranchDetailView.ViewEntity) {
            val intent = Intent(activity, OTManagerActivity::class.java)
            intent.putExtra(OT_INPUT, OtInput(unit, branch))
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}

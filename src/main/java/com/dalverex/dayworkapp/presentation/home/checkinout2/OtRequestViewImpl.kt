/*
 * Drives the overtime-request section of a work unit screen. It shows or hides the checkbox, the
 * collapsed summary and the expanded editor according to a four-value local state, and it reads
 * back the start time, end time, reason and photo for submission. bind must run first, because it
 * stores the parent view, listener, disposable container and view model that every lazy view
 * lookup and handler relies on. Callers then use canSubmit, isPhotoRequired and isCheckedOut to
 * validate, and get to collect the values along with a changed flag. reset rebuilds the inputs
 * from workUnitView, which the success dialog replaces with an empty record after cancelOt
 * completes.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize as dpToPx
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.safe.runIfNotNull2 as safeLet
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetail
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailContract
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.ot.CancelOtUseCase
import com.dalverex.dayworkapp.presentation.ot.OtInputValidator
import com.dalverex.dayworkapp.presentation.ot.RequestOTReasonViewEntity as OtReasonViewEntity
import com.dalverex.dayworkapp.presentation.ot.OtTotalMapper
import com.dalverex.dayworkapp.presentation.ot.dialogs.CancelOtDialog
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import timber.log.Timber

/**
 * Injection supplies every dependency except workUnitView, which the factory at the bottom passes
 * per instance. totalOTTextMapper turns the start and end hour/minute into the total text. The two
 * use cases cancel a request and reload registered works.
 */
class OtRequestViewImpl @AssistedInject constructor(
    @Assisted
    workUnitView: WorkUnitView.ViewEntity,
    val totalOTTextMapper: OtTotalMapper,
    private val schedulerProvider: SchedulerProvider,
    private val cancelOTUseCase: CancelOtUseCase,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase
) : OvertimeDetailContract {

    /**
     * Set only in bind. The lazy views below read it, so touching any of them before bind throws
     * for an uninitialized lateinit property.
     */
    private lateinit var view: View
    private lateinit var baseViewModel: BaseViewModel
    /**
     * Receives the photo-picker request and every validation message from isCheckedOut.
     */
    private lateinit var listener: OvertimeDetailContract.ActionListener
    /**
     * The same container bind receives. cancelOt adds its subscription here, so it also needs bind
     * to have run.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Its otViewEntity drives the state, the texts and the changed check in get. It is replaced
     * with an empty record after a successful cancel.
     */
    var workUnitView: WorkUnitView.ViewEntity = workUnitView

    /**
     * Each lookup runs once, on first access, against the view stored by bind, and the result is
     * kept for all later calls.
     */
    private val attachedPhotoView by lazy { view.findViewById<ImageView>(R.id.imvAttachedOTPhoto) }
    private val attachedPhotoBackground by lazy { view.findViewById<View>(R.id.imvAttachedOTPhotoBackground) }
    private val removePhotoView by lazy { view.findViewById<ImageView>(R.id.imvRemoveSelectedOTPhoto) }
    private val reasonView by lazy { view.findViewById<StateTextView>(R.id.stvOTReason) }
    private val otStartView by lazy { view.findViewById<TextView>(R.id.tvOTStart) }
    private val otEndView by lazy { view.findViewById<TextView>(R.id.tvOTEnd) }
    private val cancelRequestView by lazy { view.findViewById<TextView>(R.id.tvCancelOTRequest) }
    private val collapsedGroup by lazy { view.findViewById<ConstraintLayout>(R.id.clOTCollapsedChild) }
    private val expandedGroup by lazy { view.findViewById<ConstraintLayout>(R.id.clOTExpandedChild) }
    private val editStateView by lazy { view.findViewById<TextView>(R.id.tvEditOTState) }
    private val stateView by lazy { view.findViewById<TextView>(R.id.tvOtState) }
    private val checkBox by lazy { view.findViewById<CheckBox>(R.id.otCheckBox) }
    private val headerView by lazy { view.findViewById<TextView>(R.id.tvOTHeader) }
    private val attachPhotoView by lazy { view.findViewById<TextView>(R.id.tvAttachOTPhoto) }
    private val timeStartLayout by lazy { view.findViewById<ConstraintLayout>(R.id.clTimeStart) }
    private val timeEndLayout by lazy { view.findViewById<ConstraintLayout>(R.id.clTimeEnd) }
    private val totalCountView by lazy { view.findViewById<TextView>(R.id.tvOTCount) }

    /**
     * NoOTRequest shows only the unchecked box. UserMadeNewOTRequest shows the checked box with
     * the editor. UserAlreadyHasOTRequest shows the header with the collapsed summary.
     * UserWantToModifyOTRequest shows the header with the editor. See applyStateVisibility.
     */
    enum class OtRequestState {
        NoOTRequest,
        UserMadeNewOTRequest,
        UserAlreadyHasOTRequest,
        UserWantToModifyOTRequest
    }

    /**
     * Changed by bind, reset, the checkbox and the edit link. canSubmit and isPhotoRequired read
     * it.
     */
    private var state = OtRequestState.NoOTRequest

    /**
     * Attaches every click and text handler, then fills the reason, times and photo from
     * workUnitView. Only bind calls it, so each bind adds handlers and Rx subscriptions again. The
     * subscription lives in the given container and ends when the caller disposes it.
     */
    private fun bindListeners(
        compositeDisposable: CompositeDisposable,
        fm: FragmentManager
    ) {
        // Removing the photo also clears the tag, which is what isCheckedOut and get read, so the
        // check then reports the photo as missing.
        removePhotoView.setOnClickListener {
            attachedPhotoView.visibility = View.GONE
            attachedPhotoBackground.visibility = View.GONE
            removePhotoView.visibility = View.GONE

            attachedPhotoView.tag = null
            attachedPhotoView.setImageDrawable(null)
        }

        // observing total OT count
        compositeDisposable.add(
            Flowables.combineLatest(
                RxTextView.textChanges(otStartView).toFlowable(BackpressureStrategy.LATEST),
                RxTextView.textChanges(otEndView).toFlowable(BackpressureStrategy.LATEST)
            )
                .filter { pair ->
                    pair.first != null && pair.second != null && pair.first!!.length == 5 && pair.second!!.length == 5
                }
                .map { pair ->
                    val start = pair.first.toString().split(":")
                    // Both texts passed the length-5 filter, so they are in the HH:mm form the
                    // pickers write. For "09:15" the split gives "09" and "15", and parseInt
                    // yields 9 and 15. Five-character text in another shape throws here and goes
                    // to the error handler, which ends the stream.
                    val end = pair.second.toString().split(":")

                    // Emits ((startHour, startMinute), (endHour, endMinute)), for example ((9,
                    // 15), (18, 0)) for "09:15" and "18:00".
                    Pair(
                        Pair(Integer.parseInt(start[0]), Integer.parseInt(start[1])),
                        Pair(Integer.parseInt(end[0]), Integer.parseInt(end[1]))
                    )
                }
                .subscribeOn(schedulerProvider.main())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    {
                        // The four numbers go to the mapper in start-hour, start-minute, end-hour,
                        // end-minute order, and its readable total is shown below.
                        val totalOt =
                            totalOTTextMapper.apply(
                                OtTotalMapper.Input(
                                    it.first.first,
                                    it.first.second,
                                    it.second.first,
                                    it.second.second
                                )
                            )
                        // combineLatest updates whenever either text changes, once both have
                        // emitted. RxTextView emits the current text on subscribe, so the total
                        // appears right after bind when both times are already filled.
                        totalCountView.text =
                            "${view.context.getString(R.string.label_ot_total_time)} : ${totalOt.readableTotalText}"
                    },
                    {
                        // After an error the stream has ended, so the total stops updating until
                        // another bind subscribes again.
                        Timber.e("Failed on observing start time & end time text changes: ${it.message} ")
                    }
                )
        )


        // Register listeners
        cancelRequestView.setOnClickListener {
            // The second lambda builds the entity from the work, work unit and user-work ids and
            // copies in the existing otId, so the cancel targets that request. The first lambda
            // does nothing.
            CancelOtDialog.newInstance(
                view.context,
                { },
                {
                    val otEntity = OTEntity.create(workUnitView.workId, workUnitView.workUnitId, workUnitView.userWorkId)
                        .copy(otId = workUnitView.otViewEntity.otId)
                    cancelOt(otEntity)
                }
            ).show()
        }

        timeStartLayout.setOnClickListener {
            // parseTime of the current text supplies the hour and minute the picker opens at.
            val currentPeriod = OtInputValidator.parseTime(otStartView.text.toString())
            // Opens a 24-hour picker. The listener zero-pads both parts, so 9 and 5 become
            // "09:05", which keeps the five-character form the total observer filters on.
            val timePickerDialog =
                TimePickerDialog.newInstance(
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
                        otStartView.text =
                            "${if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()}:${if (minute < 10) "0$minute" else minute.toString()}"
                    },
                    currentPeriod.first,
                    currentPeriod.second,
                    true
                )
                    .apply {
                        // Minute choices step by 15, so picked times end in 00, 15, 30 or 45.
                        this.setTimeInterval(1, 15)
                    }
            timePickerDialog.show(fm, "Time-Picker")
        }

        timeEndLayout.setOnClickListener {
            // Same flow as the start picker, but it reads and writes the end field.
            val currentPeriod = OtInputValidator.parseTime(otEndView.text.toString())
            val timePickerDialog =
                TimePickerDialog.newInstance(
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
                        otEndView.text =
                            "${if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()}:${if (minute < 10) "0$minute" else minute.toString()}"
                    },
                    currentPeriod.first,
                    currentPeriod.second,
                    true
                )
                    .apply {
                        this.setTimeInterval(1, 15)
                    }
            timePickerDialog.show(fm, "Time-Picker")
        }

        // applyStateVisibility hides the box before unchecking it in the two header states, so
        // this guard keeps that programmatic uncheck from resetting state to NoOTRequest. In
        // NoOTRequest the box stays visible. An uncheck there calls applyStateVisibility once
        // more, which finds the box already unchecked and stops.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (checkBox.visibility != View.VISIBLE) return@setOnCheckedChangeListener
            state =
                if (isChecked)
                    OtRequestState.UserMadeNewOTRequest
                else
                    OtRequestState.NoOTRequest

            applyStateVisibility()
        }

        // Debounced through the shared container. The listener handles the picking.
        attachPhotoView.setOnClickWithDebounce(compositeDisposable) {
            listener.onPickerRequested()
        }

        editStateView.setOnClickListener {
            // frozen or finished requests can no longer be modified
            if (!arrayOf(OtState.Froze, OtState.Done).contains(workUnitView.otViewEntity.otState)) {
                // The editor opens with the values filled from bindReason, bindTime and bindPhoto,
                // so get reports a change only for fields the user edits.
                state = OtRequestState.UserWantToModifyOTRequest
                applyStateVisibility()
            }
        }

        // These fill the inputs from workUnitView. reset calls the same four to restore them.
        bindReason()

        bindTime()

        bindPhoto()

        updateCancelVisibility()
    }

    /**
     * The cancel link shows for any stored request, including Rejected, Froze and Done. It hides
     * only for NoRecord.
     */
    private fun updateCancelVisibility() {
        cancelRequestView.visibility = if(workUnitView.otViewEntity.otState != OtState.NoRecord) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Fills the collapsed summary shown in UserAlreadyHasOTRequest, colouring the background, the
     * state line and the edit-link text by otState. NoRecord leaves them untouched, because that
     * state maps to NoOTRequest, where the summary is hidden.
     */
    private fun bindStateText() {
        when (workUnitView.otViewEntity.otState) {
            OtState.NoRecord -> {
                // do nothing
            }
            // Uses warning colours. The line reads the requesting label, then the time label, then
            // "start - end" from the stored local times.
            OtState.Requesting -> {
                collapsedGroup.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.bg_warning_variant_round4)
                editStateView.setTextColor(view.context.getWarningColor())

                stateView.text = buildSpannedString {
                    color(view.context.getWarningColor()) {
                        bold {
                            append(view.context.getString(R.string.label_ot_requesting))
                            append(", ")
                        }
                        append(
                            view.context.getString(R.string.label_time)
                        )
                        append(" ")
                        safeLet(workUnitView.otViewEntity.localStartTime, workUnitView.otViewEntity.localEndTime) { start, end ->
                            append("$start - $end")
                        }
                    }
                }

                editStateView.text = buildSpannedString {
                    color(view.context.getWarningColor()) {
                        underline {
                            append(view.context.getString(R.string.label_edit))
                        }
                    }
                }
            }
            // Approved, Froze and Done share the success colour, the approved label and the stored
            // time range. They differ only in the edit text.
            OtState.Approved -> {
                collapsedGroup.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.bg_success_variant_round4)
                editStateView.setTextColor(view.context.getSuccessColor())

                stateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        bold {
                            append(view.context.getString(R.string.label_ot_approved))
                            append(", ")
                        }
                        append(
                            view.context.getString(R.string.label_time)
                        )
                        append(" ")
                        safeLet(workUnitView.otViewEntity.localStartTime, workUnitView.otViewEntity.localEndTime) { start, end ->
                            append("$start - $end")
                        }
                    }
                }

                editStateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        underline {
                            append(view.context.getString(R.string.label_edit))
                        }
                    }
                }
            }
            OtState.Froze -> {
                collapsedGroup.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.bg_success_variant_round4)
                editStateView.setTextColor(view.context.getSuccessColor())

                stateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        bold {
                            append(view.context.getString(R.string.label_ot_approved))
                            append(", ")
                        }
                        append(
                            view.context.getString(R.string.label_time)
                        )
                        append(" ")
                        safeLet(workUnitView.otViewEntity.localStartTime, workUnitView.otViewEntity.localEndTime) { start, end ->
                            append("$start - $end")
                        }
                    }
                }

                // Plain, not underlined, text here matches the edit tap being ignored for Froze.
                editStateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        append(view.context.getString(R.string.label_ot_being_processed))
                    }
                }
            }
            OtState.Done -> {
                collapsedGroup.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.bg_success_variant_round4)
                editStateView.setTextColor(view.context.getSuccessColor())

                stateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        bold {
                            append(view.context.getString(R.string.label_ot_approved))
                            append(", ")
                        }
                        append(
                            view.context.getString(R.string.label_time)
                        )
                        append(" ")
                        safeLet(workUnitView.otViewEntity.localStartTime, workUnitView.otViewEntity.localEndTime) { start, end ->
                            append("$start - $end")
                        }
                    }
                }

                // Like Froze, Done gets plain text because the edit tap is ignored in this state.
                editStateView.text = buildSpannedString {
                    color(view.context.getSuccessColor()) {
                        append(view.context.getString(R.string.label_ot_was_done))
                    }
                }
            }
            // Rejected replaces the time range with the request date-time and, on a second line,
            // the rejection reason. Each is appended only when not null, so only the labels remain
            // otherwise.
            OtState.Rejected -> {
                collapsedGroup.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.bg_failed_variant_round4)
                editStateView.setTextColor(view.context.getFailedColor())

                stateView.text = buildSpannedString {
                    color(view.context.getFailedColor()) {
                        bold {
                            append(view.context.getString(R.string.label_ot_rejected))
                            append(", ")
                        }
                        append(
                            view.context.getString(R.string.label_ot_requested_at)
                        )
                        workUnitView.otViewEntity.requestReadableDateTime?.let {
                            append(it)
                        }
                        append("\n")
                        underline {
                            append(
                                view.context.getString(R.string.label_reason)
                            )
                            append(" : ")
                        }
                        workUnitView.otViewEntity.otRejectedReason?.let {
                            append(it)
                        }
                    }
                }

                editStateView.text = buildSpannedString {
                    color(view.context.getFailedColor()) {
                        underline {
                            append(view.context.getString(R.string.label_edit))
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the stored photo. The tag is set to the stored URI, or to null, so the checks in
     * isCheckedOut and get see it. Glide then loads the image with rounded corners at a fixed
     * square size.
     */
    private fun bindPhoto() {
        attachedPhotoView.tag = workUnitView.otViewEntity.photoAttachedUri
        if (workUnitView.otViewEntity.photoAttachedUri != null) {
            attachedPhotoView.visibility = View.VISIBLE
            attachedPhotoBackground.visibility = View.VISIBLE
            removePhotoView.visibility = View.VISIBLE

            Glide.with(view.context)
                .load(workUnitView.otViewEntity.photoAttachedUri)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(view.context.dpToPx(DpValue.CornerRadius))
                    )
                )
                .into(object : CustomTarget<Drawable>(
                    view.resources.getDimensionPixelSize(R.dimen.size192dp),
                    view.resources.getDimensionPixelSize(R.dimen.size192dp)
                ) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The target is not the ImageView itself, so the result is set on the view
                        // by hand.
                        attachedPhotoView.setImageDrawable(resource)
                    }
                })
        } else {
            // Without a stored URI, the preview, its background and the remove button are hidden.
            // A drawable set earlier stays on the view but is not shown.
            attachedPhotoView.visibility = View.GONE
            attachedPhotoBackground.visibility = View.GONE
            removePhotoView.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh reason field on every call, so reset discards any typed text. If there is a
     * stored request reason, it is then copied in with IdleState and focus cleared.
     */
    private fun bindReason() {
        reasonView.item = OtReasonViewEntity(
            view.context.getString(R.string.label_ot_request_reason_title),
            view.context.getString(R.string.label_ot_request_reason_hint),
            null,
            view.context.getString(R.string.label_ot_request_reason_not_found),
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

        // if already has ot
        if (workUnitView.otViewEntity.otRequestReason != null) {
            // The copy only happens when the item is an OtReasonViewEntity, which the assignment
            // just above provides.
            reasonView.item?.let { item ->
                if (item is OtReasonViewEntity) {
                    reasonView.item = item.copy(
                        text = workUnitView.otViewEntity.otRequestReason!!,
                        state = StateTextView.ValidationState.IdleState
                    )
                    reasonView.clearFocus()
                }
            }
        }
    }

    /**
     * With no stored start, start falls back to the first value of parseUnitPeriod for the work
     * unit. End has no fallback, so with no stored end the field is empty and the total observer
     * waits until an end time is picked.
     */
    private fun bindTime() {
        otStartView.text =
            workUnitView.otViewEntity.localStartTime ?: OtInputValidator.parseUnitPeriod(workUnitView).first
        otEndView.text =
            workUnitView.otViewEntity.localEndTime
    }

    /**
     * Walks the ContextWrapper chain from the view's context up to the hosting AppCompatActivity.
     * If none is found, no dialog shows and the reset below never runs.
     */
    private fun showCancelSuccessDialog() {
        var context: Context? = view.context
        while (context != null && context !is AppCompatActivity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        (context as? AppCompatActivity)?.let {
            it.showJustTitlePositiveDialog(
                view.context.getString(R.string.label_ot_request_was_canceled_successfully),
                false
            ) {
                // On the dialog's action the entity is swapped for a record built from the same
                // ids, so reset rebuilds the state and inputs from it rather than from the
                // cancelled request.
                workUnitView = workUnitView.copy(
                    otViewEntity = OtViewEntity.fromWork(
                        workId = workUnitView.workId,
                        workUnitId = workUnitView.workUnitId,
                        userWorkId = workUnitView.userWorkId
                    )
                )

                reset()
            }
        }
    }

    // Simple state mapping account for the current OtViewEntity state
    private fun applyStateVisibility() {
        // Each branch sets all five views, so the result does not depend on the previous state.
        // Every branch sets visibility before isChecked, which the checkbox guard in bindListeners
        // relies on.
        when (state) {
            OtRequestState.NoOTRequest -> {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = false
                headerView.visibility = View.GONE
                collapsedGroup.visibility = View.GONE
                expandedGroup.visibility = View.GONE
            }
            OtRequestState.UserMadeNewOTRequest -> {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = true
                headerView.visibility = View.GONE
                collapsedGroup.visibility = View.GONE
                expandedGroup.visibility = View.VISIBLE
            }
            OtRequestState.UserAlreadyHasOTRequest -> {
                checkBox.visibility = View.GONE
                checkBox.isChecked = false
                headerView.visibility = View.VISIBLE
                collapsedGroup.visibility = View.VISIBLE
                expandedGroup.visibility = View.GONE
            }
            OtRequestState.UserWantToModifyOTRequest -> {
                checkBox.visibility = View.GONE
                checkBox.isChecked = false
                headerView.visibility = View.VISIBLE
                collapsedGroup.visibility = View.GONE
                expandedGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the two editor states can be submitted; NoOTRequest and the collapsed summary cannot.
     */
    override fun canSubmit(): Boolean {
        return arrayOf(OtRequestState.UserMadeNewOTRequest, OtRequestState.UserWantToModifyOTRequest).contains(state)
    }

    /**
     * Tagging the URI first makes the photo count for isCheckedOut and get even before the image
     * finishes loading.
     */
    override fun showPhoto(imageUri: String) {
        attachedPhotoView.tag = imageUri
        attachedPhotoView.visibility = View.VISIBLE
        attachedPhotoBackground.visibility = View.VISIBLE
        removePhotoView.visibility = View.VISIBLE

        // Loading waits for the next pre-draw, after layout has measured the view just made
        // visible, so attachedPhotoView.height holds its laid-out size for the target.
        OneShotPreDrawListener.add(attachedPhotoView) {
            Glide.with(view.context)
                .load(imageUri)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(view.context.dpToPx(DpValue.CornerRadius))
                    )
                )
                .into(object : CustomTarget<Drawable>(1, attachedPhotoView.height) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        attachedPhotoView.setImageDrawable(resource)
                    }
                })
        }
    }

    /**
     * Must run before any other member. It stores the collaborators, maps NoRecord to NoOTRequest
     * and any other otState to UserAlreadyHasOTRequest, applies visibility, binds the listeners
     * and inputs, and finally fills the summary text.
     */
    override fun bind(
        compositeDisposable: CompositeDisposable,
        parentView: View,
        listener: OvertimeDetailContract.ActionListener,
        fm: FragmentManager,
        baseViewModel: BaseViewModel
    ) {
        this.view = parentView
        this.listener = listener
        this.compositeDisposable = compositeDisposable
        this.baseViewModel = baseViewModel

        state =
            when (this.workUnitView.otViewEntity.otState) {
                OtState.NoRecord -> OtRequestState.NoOTRequest
                else -> OtRequestState.UserAlreadyHasOTRequest
            }

        applyStateVisibility()

        // Listeners are attached after visibility is applied, so the checkbox change that
        // applyStateVisibility makes above reaches no listener.
        bindListeners(compositeDisposable, fm)


        bindStateText()
    }

    /**
     * Flags a photo as required only for a new request. Modifying an existing one is not flagged,
     * though isCheckedOut still needs a photo there.
     */
    override fun isPhotoRequired(): Boolean {
        return state == OtRequestState.UserMadeNewOTRequest
    }

    /**
     * Validates the editor. It returns true when start, end, photo and reason are all present and
     * start differs from end. On failure, exactly one message goes to listener.onPhotoPicked,
     * chosen in this order: a blank time, equal times, a missing reason, a missing photo. For
     * example, start "09:00" with end "09:00" reports the equal-times message.
     */
    override fun isCheckedOut(): Boolean {
        val ot = otStartView.text.toString()
        val end = otEndView.text.toString()
        val reason = reasonView.item?.text
        val image = attachedPhotoView.tag as? String
        // The photo is taken from the image view's tag, not from its drawable. It counts only
        // while the tag holds a String, set by showPhoto or bindPhoto and cleared by the remove
        // button. A missing or blank reason fails this check.
        val check = ot.isNotBlank() && end.isNotBlank() && ot != end && image != null && !reason.isNullOrBlank()
        if (!check) {
            when {
                ot.isNotBlank() && end.isNotBlank() -> {
                    when {
                        ot == end -> {
                            listener.onPhotoPicked(view.context.getString(R.string.label_ot_error_start_and_end_must_not_equal))
                        }
                        // Before reporting the missing reason, it also marks the reason field as
                        // FailedState with the error text.
                        reason == null || reason.isBlank() -> {
                            if (reasonView.item is OtReasonViewEntity) {
                                val storedItem = reasonView.item as OtReasonViewEntity
                                reasonView.item = storedItem.copy(
                                    error = view.context.getString(R.string.label_ot_request_reason_not_found),
                                    state = StateTextView.ValidationState.FailedState
                                )

                                listener.onPhotoPicked(view.context.getString(R.string.label_ot_request_reason_not_found))
                            } else {
                                // bindReason sets an OtReasonViewEntity on every call, so this
                                // branch needs the item to have been replaced with another type.
                                throw IllegalStateException("OT reasons not initialized, this should not happened!")
                            }
                        }
                        image == null -> {
                            listener.onPhotoPicked(view.context.getString(R.string.label_ot_request_photo_not_found))
                        }
                        else -> {
                            listener.onPhotoPicked(view.context.getString(R.string.label_something_went_wrong))
                        }
                    }
                }
                else -> {
                    // Reached when either time is blank, for example when no end was stored and
                    // none has been picked yet.
                    listener.onPhotoPicked(view.context.getString(R.string.label_ot_please_choose_your_ot_period_time))
                }
            }
        }
        return check
    }

    /**
     * Restores the section from workUnitView, deriving the state the same way as bind. Listeners
     * are not attached again and the summary text is not rebuilt.
     */
    override fun reset() {
        state =
            when (this.workUnitView.otViewEntity.otState) {
                OtState.NoRecord -> OtRequestState.NoOTRequest
                else -> OtRequestState.UserAlreadyHasOTRequest
            }

        applyStateVisibility()

        bindReason()
        bindTime()
        bindPhoto()
        updateCancelVisibility()
    }

    /**
     * Returns the entered values and whether any of them differs from the stored entity. reason
     * and image are forced non-null, so callers run isCheckedOut first; with a missing reason or a
     * removed photo this throws.
     */
    override fun get(): Pair<OvertimeDetail, Boolean> {
        val ot = otStartView.text.toString()
        val end = otEndView.text.toString()
        val reason = reasonView.item?.text
        val image = attachedPhotoView.tag as? String

        val detail = OvertimeDetail(
            ot,
            end,
            reason!!,
            image!!
        )

        // Plain comparisons against the stored values. A stored null against any entered value
        // counts as changed. Stored start "18:00" with entered "18:15" and everything else equal
        // gives true.
        val check =
            ot != workUnitView.otViewEntity.localStartTime
                    || end != workUnitView.otViewEntity.localEndTime
                    || reason != workUnitView.otViewEntity.otRequestReason
                    || image != workUnitView.otViewEntity.photoAttachedUri

        return Pair(detail, check)
    }

    /**
     * Cancels, then reloads registered works. The loading message is posted on subscribe and
     * errors go to handleError. observeOn(main) comes before doOnComplete, so postDone and the
     * success dialog run on the main thread. The subscription goes into the container from bind.
     */
    fun cancelOt(entity: OTEntity) {
        compositeDisposable.add(
            cancelOTUseCase(entity)
                .andThen(fetchRegisteredWorkUseCase(Placeholder()))
                .doOnSubscribe {
                    baseViewModel.postLoading(
                        view.context
                            .getString(R.string.label_removing_ot_request)
                    )
                }
                .doOnError {
                    baseViewModel.handleError(it)
                }
                .observeOn(schedulerProvider.main())
                .doOnComplete {
                    baseViewModel.postDone()

                    showCancelSuccessDialog()
                }
                .subscribe({
                    Timber.d("Successfully cancel OT!")
                }, {

                })
        )
    }


    /**
     * Assisted factory: callers pass the work unit view entity and injection supplies the rest.
     */
    @AssistedInject.Factory
    interface OtRequestViewFactory {
        fun create(
            workUnitView: WorkUnitView.ViewEntity
        ): OtRequestViewImpl
    }
}

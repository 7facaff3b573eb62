/*
 * Runs one full-time check-in or check-out as an RxJava Single that carries a FullTimeDataFlow
 * through photo upload, location lookup, the attendance request and a refresh of registered works.
 * Each stage copies its result into a new flow for the next stage. The photo, location, attendance
 * and extra-detail stages post FullTimeViewEvents to a LiveData, and one observer turns each event
 * into which of four dialogs shows or closes. When the result asks for more information, an excuse
 * dialog collects text and sendMoreDetail sends it before success is shown. submit must run first,
 * because it sets the context, listener and LiveData that the dialogs and dispatchEvent read.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.attendance.checkinout.CheckInOutRecord
import app.attendance.checkinout.SendFullTimeDetailUseCase
import app.location.GetLocationUseCase
import app.location.LocationState
import app.filter.LocationEntity
import app.network.error.ApiException2.UnexpectedException as NotFoundException
import app.resources.dialog.common.NegativeDialog as FailureDialog
import app.resources.dialog.common.PositiveDialog as SuccessDialog
import app.dialog.ProcessingCheckInOutDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.domain.work.CheckInOutFullTimeUseCase
import com.dalverex.dayworkapp.domain.work.CheckInOutState
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.UploadWorkPhotoUseCase2
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler.CompletionListener
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetail
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.ViewEntity as FullTimeViewEntity
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.JobState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Presenter built by assisted injection: the view entity is passed per instance, and the use cases
 * and mapper come from the graph.
 */
class FullTimeAttendancePresenter @AssistedInject constructor(
    @Assisted private val viewEntity: FullTimeViewEntity,
    private val fullTimeAttachPhotoCheckInOutUseCase: UploadWorkPhotoUseCase2,
    private val locationProviderUseCase: GetLocationUseCase,
    private val handleFullTimeCheckInOutUseCase: CheckInOutFullTimeUseCase,
    private val fetchFullTimeRegisteredWorksUseCase: FetchFullTimeRegisteredWorksUseCase,
    private val sendMoreDetailFullTimeViewMapper: CheckedInOutTextMapper,
    private val sendFullTimeMoreDetailUseCase: SendFullTimeDetailUseCase
) : AttendanceHandler {

    /**
     * Set by each submit call; getString and the lazy dialogs throw
     * UninitializedPropertyAccessException if they are used before the first submit.
     */
    private lateinit var context: Context
    /**
     * Replaced with a fresh LiveData on every submit by observeEvents, so dispatchEvent before
     * submit would throw.
     */
    private lateinit var event: MutableLiveData<FullTimeViewEvent>
    private var listener: CompletionListener? = null

    /**
     * Each dialog is built once, on first use, from the context set at that moment; a later submit
     * with another context keeps these same instances.
     */
    private val progressDialog: ProcessingCheckInOutDialog by lazy { ProcessingCheckInOutDialog.create(context) }
    private val successDialog: SuccessDialog by lazy {
        // Not cancelable, and its callback is the only place in this class that calls
        // listener.onComplete, so completion is reported only after the user confirms success.
        SuccessDialog.create(context, getString(R.string.label_success), cancelable = false) {
            listener?.onComplete()
        }
    }
    private val failureDialog: FailureDialog by lazy {
        FailureDialog.create(
            context,
            getString(R.string.label_failed)
        )
    }

    private val moreDetailDialog: ExcuseDialog by lazy {
        ExcuseDialog.create(context)
    }

    /**
     * Lets callers supply only the view entity; the other constructor arguments are injected.
     */
    @AssistedInject.Factory
    interface PresenterFactory {
        fun create(viewEntity: FullTimeViewEntity): FullTimeAttendancePresenter
    }

    override fun submit(
        compositeDisposable: CompositeDisposable,
        overtimeDetail: OvertimeDetail?,
        attendancePhotoUri: String?,
        context: Context,
        listener: CompletionListener,
        lifecycleOwner: LifecycleOwner
    ) {
        // Context and listener are stored before any event is posted, because the observer's
        // dialogs and the success callback read them.
        this.context = context
        this.listener = listener
        // The LiveData must exist before dispatchEvent; IdleEvent then closes any dialogs left
        // open by an earlier run.
        this.observeEvents(lifecycleOwner)
        this.dispatchEvent(FullTimeViewEvent.IdleEvent)

        // toCheckInState runs here, outside the chain, so an unsupported JobState throws out of
        // submit instead of reaching the error branch.
        val disposable = Single.just(
            FullTimeDataFlow(
                checkedInCheckedOutState = viewEntity.state.toCheckInState(),
                attendancePhotoUri = attendancePhotoUri,
                viewEntity = viewEntity
            )
        )
            .compose(attachPhotoTransformer())
            .compose(locationTransformer())
            .compose(checkInTransformer())
            .flatMap { fetchFullTimeRegisteredWorksUseCase().toSingleDefault(it) }
            .subscribe(
                { flow ->
                    when (flow.fullTimeResultCheckedInOutStateEntity?.additionalInfoRequired) {
                        // The mapper builds the excuse dialog's content from the server record and
                        // branch view; the cast holds because the flag was read from a non-null
                        // record.
                        true -> {
                            val viewEntity = sendMoreDetailFullTimeViewMapper.apply(
                                CheckedInOutTextMapper.Input(
                                    flow.fullTimeResultCheckedInOutStateEntity as CheckInOutRecord,
                                    flow.viewEntity.branchDetailView
                                )
                            )
                            // The whole flow travels with the event so the dialog's submit can
                            // hand it to sendMoreDetail.
                            dispatchEvent(FullTimeViewEvent.RequireMoreDetail(viewEntity, flow))
                        }

                        false -> {
                            // The state here is the pre-request state; the observer picks the
                            // check-in or check-out success text from it.
                            val state = flow.checkedInCheckedOutState
                            dispatchEvent(FullTimeViewEvent.CheckInCheckOutSuccessfully(state))
                        }

                        // Reached when no record was stored or its additionalInfoRequired flag is
                        // null.
                        null -> dispatchEvent(FullTimeViewEvent.CheckInCheckOutFailed("Attendance processors not implemented!"))
                    }
                },
                {
                    // Any error from the upload, attendance request or works refresh lands here,
                    // so a refresh failure shows as a failed attendance.
                    val message = resolveErrorMessage(context, it)
                    dispatchEvent(FullTimeViewEvent.CheckInCheckOutFailed(message))
                }
            )
        compositeDisposable.add(disposable)
    }

    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)

    /**
     * Called from the excuse dialog's submit listener with the flow carried by RequireMoreDetail.
     */
    @SuppressLint("CheckResult")
    fun sendMoreDetail(fullTimeDataFlow: FullTimeDataFlow, detail: String) {
        val checkInState = fullTimeDataFlow.checkedInCheckedOutState
        // Blank text or a missing record skips the network call and goes straight to success.
        when {
            (detail.isBlank() || fullTimeDataFlow.fullTimeResultCheckedInOutStateEntity == null) -> {
                dispatchEvent(
                    FullTimeViewEvent.CheckInCheckOutSuccessfully(
                        checkInState
                    )
                )
            }

            else -> {
                // The record's userWorkId is the attendance id the detail is attached to.
                val input = SendFullTimeDetailUseCase.Input(
                    fullTimeAttendanceId = fullTimeDataFlow.fullTimeResultCheckedInOutStateEntity.userWorkId,
                    detail = detail
                )
                // Progress, failure and success events come from the doOn hooks, so the subscribe
                // callbacks below only log.
                sendFullTimeMoreDetailUseCase.execute(input)
                    .doOnSubscribe { dispatchEvent(FullTimeViewEvent.SendingMoreDetailEvent) }
                    .doOnError {
                        dispatchEvent(
                            FullTimeViewEvent.CheckInCheckOutFailed(
                                it.message ?: "Unknown Error"
                            )
                        )
                    }
                    .doOnComplete {
                        dispatchEvent(
                            FullTimeViewEvent.CheckInCheckOutSuccessfully(
                                checkInState
                            )
                        )
                    }
                    .subscribe(
                        { Timber.d("Sending more detail successfully!") },
                        {
                            // The failure was already shown through doOnError; this handler exists
                            // so the error is consumed by the subscriber.
                            Timber.e("Failed on sending more detail: ${it.message}, but ignores it anyway.")
                        }
                    )
            }
        }
    }

    /**
     * Classifies errors by substring of the exception message. For example, "Unable to resolve
     * host x" yields the network-failed label, and a null message or an unrelated message yields
     * the generic label. The SSL phrase has a leading space, so it matches only when a space
     * precedes it.
     */
    private fun resolveErrorMessage(context: Context, e: Throwable): String {
        val message = when {
            e.message?.contains("Failed to connect") == true ||
                    e.message?.contains("Unable to resolve host") == true ||
                    e.message?.contains("Connection closed by peer") == true ||
                    e.message?.contains("The source did not signal") == true ||
                    e.message?.contains(" SSL handshake aborted") == true -> context.getString(R.string.label_network_failed_reason)

            else -> context.getString(R.string.label_something_went_wrong)
        }
        return message
    }


    /**
     * A LocationError does not fail the chain; the flow continues with currentLocation set to
     * null, so the request is sent without a location.
     */
    private fun locationTransformer(): SingleTransformer<FullTimeDataFlow, FullTimeDataFlow> {
        return SingleTransformer { source ->
            source.flatMap { flow ->
                locationProviderUseCase()
                    .doOnSubscribe { dispatchEvent(FullTimeViewEvent.FindingLocationEvent) }
                    .map { locationState ->
                        when (locationState) {
                            is LocationState.LocationSuccess -> flow.copy(currentLocation = locationState.location)
                            is LocationState.LocationError -> flow.copy(currentLocation = null)
                        }
                    }
            }
        }
    }

    /**
     * The flow state is the current state and the request targets the opposite. CheckInState
     * targets CHECK_OUT and refers to fullTimeAttendanceId. CheckOutState targets CHECK_IN with no
     * referral. Thrown exceptions inside flatMap, including the not-found error and the !! on
     * fullTimeRegistrationId, become Single errors and reach submit's error branch.
     */
    private fun checkInTransformer(): SingleTransformer<FullTimeDataFlow, FullTimeDataFlow> {
        return SingleTransformer { source ->
            source.flatMap { flow ->
                // Checking out refers back to the attendance that was checked in
                val (state, userWorkId) = when (flow.checkedInCheckedOutState) {
                    is CheckInOutState.CheckInState -> CheckInOutState.CheckOutState.CHECK_OUT to (flow.viewEntity.entity.fullTimeAttendanceId
                        ?: throw NotFoundException("Referral pair attendance-id not found!"))
                    is CheckInOutState.CheckOutState -> CheckInOutState.CheckInState.CHECK_IN to null
                }
                // attachedPhotoUri is the uploaded URL, or null when no photo was given.
                val input = CheckInOutFullTimeUseCase.Input(
                    fullTimeRegistrationId = flow.viewEntity.entity.fullTimeRegistrationId!!,
                    targetCheckInCheckOutState = state,
                    location = flow.currentLocation,
                    attachedPhotoUri = flow.attendancePhotoRemoteUrl,
                    fullTimeAttendanceReferId = userWorkId
                )
                // The progress event carries the current state; the observer maps CheckInState to
                // the checking-out text.
                handleFullTimeCheckInOutUseCase.invoke(input)
                    .doOnSubscribe { dispatchEvent(FullTimeViewEvent.ProcessingAttendance(flow.checkedInCheckedOutState)) }
                    .map {
                        // The stored record is what submit's subscriber inspects for
                        // additionalInfoRequired.
                        flow.copy(fullTimeResultCheckedInOutStateEntity = it)
                    }
            }
        }
    }

    /**
     * With no local photo URI the flow passes through unchanged and no uploading event is posted;
     * otherwise the remote URI from the upload result is stored for the attendance request.
     */
    private fun attachPhotoTransformer(): SingleTransformer<FullTimeDataFlow, FullTimeDataFlow> {
        return SingleTransformer { source ->
            source.flatMap { flow ->
                if (flow.attendancePhotoUri == null) Single.just(flow)
                else {
                    val input = UploadWorkPhotoUseCase2.Input(
                        imageUri = flow.attendancePhotoUri,
                        fullTimeUnitId = flow.viewEntity.fullTimeUnitId,
                        state = flow.checkedInCheckedOutState
                    )
                    fullTimeAttachPhotoCheckInOutUseCase.invoke(input)
                        .doOnSubscribe { dispatchEvent(FullTimeViewEvent.UploadingSelfieEvent) }
                        .map {
                            flow.copy(attendancePhotoRemoteUrl = it.remoteImageUri)
                        }
                }
            }
        }
    }

    /**
     * Worked trace: JobState.CheckOutState yields CHECK_IN. checkInTransformer then targets
     * CHECK_OUT using fullTimeAttendanceId, and success shows the check-out text.
     * JobState.CheckInState yields CHECK_OUT, which leads to a CHECK_IN request with no referral.
     */
    private fun JobState.toCheckInState(): CheckInOutState {
        return when (this) {
            JobState.CheckInState -> CheckInOutState.CheckOutState.CHECK_OUT // Map checked-in state to checking-out
            JobState.CheckOutState -> CheckInOutState.CheckInState.CHECK_IN // Map checked-out state to checking-in
            else -> throw IllegalStateException("Unit state is not check-in nor checked-out state, it was: $this state")
        }
    }

    /**
     * postValue may be called from Rx worker threads and delivers on the main thread; values
     * posted before delivery collapse to the latest one, so a short-lived progress event can be
     * skipped.
     */
    private fun dispatchEvent(viewEvent: FullTimeViewEvent) {
        event.postValue(viewEvent)
    }

    /**
     * Each submit creates a new LiveData and observer; observers from earlier runs stay on their
     * old LiveData, which gets no further events. Delivery follows the lifecycle owner, so events
     * arrive only while it is active.
     */
    private fun observeEvents(lifecycleOwner: LifecycleOwner) {
        event = MutableLiveData()

        event.observe(lifecycleOwner, Observer { viewEvent ->
            when (viewEvent) {
                // Every branch sets all four dialogs, so at most one is left on screen per event.
                FullTimeViewEvent.IdleEvent -> {
                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.dismiss()
                    moreDetailDialog.dismiss()
                }

                FullTimeViewEvent.UploadingSelfieEvent -> {
                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.showMessage(getString(R.string.label_uploading_selfie_photo))
                    moreDetailDialog.dismiss()
                }

                FullTimeViewEvent.FindingLocationEvent -> {
                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.showMessage(getString(R.string.label_finding_current_location))
                    moreDetailDialog.dismiss()
                }

                is FullTimeViewEvent.ProcessingAttendance -> {
                    // Chooses the text from the state being left: CheckInState means a check-out
                    // is in progress.
                    val message = when (viewEvent.checkedInCheckedOutState) {
                        is CheckInOutState.CheckInState -> getString(R.string.label_checking_out_work)
                        is CheckInOutState.CheckOutState -> getString(R.string.label_checking_in_work)
                    }
                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.showMessage(message)
                    moreDetailDialog.dismiss()
                }

                is FullTimeViewEvent.CheckInCheckOutSuccessfully -> {
                    // Same mapping as the progress text, with CheckInState selecting check-out
                    // success.
                    val message = when (viewEvent.checkedInCheckedOutState) {
                        is CheckInOutState.CheckInState -> getString(R.string.label_check_out_success)
                        is CheckInOutState.CheckOutState -> getString(R.string.label_check_in_success)
                    }
                    // The success dialog gets the text while the other three close; its callback
                    // later completes the listener.
                    successDialog.setDescription(message)
                    failureDialog.dismiss()
                    progressDialog.dismiss()
                    moreDetailDialog.dismiss()
                }

                is FullTimeViewEvent.CheckInCheckOutFailed -> {
                    successDialog.dismiss()
                    // The message is either resolveErrorMessage's label or a raw exception message
                    // from sendMoreDetail.
                    failureDialog.setDescription(viewEvent.message)
                    progressDialog.dismiss()
                    moreDetailDialog.dismiss()
                }

                is FullTimeViewEvent.RequireMoreDetail -> {
                    // The listener is replaced on every RequireMoreDetail event so that it
                    // captures that event's flow.
                    moreDetailDialog.listener = object : ExcuseDialog.OnSubmitListener {
                        override fun onSubmit(info: String) {
                            sendMoreDetail(viewEvent.fullTimeDataFlow, info)
                        }
                    }

                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.dismiss()
                    moreDetailDialog.show(viewEvent.viewEntity)
                }

                FullTimeViewEvent.SendingMoreDetailEvent -> {
                    successDialog.dismiss()
                    failureDialog.dismiss()
                    progressDialog.showMessage(getString(R.string.label_sending_more_detail))
                    moreDetailDialog.dismiss()
                }
            }
        })
    }

    /**
     * Sealed, so the observer's when covers every event without an else branch.
     */
    sealed class FullTimeViewEvent {
        object IdleEvent : FullTimeViewEvent()

        object UploadingSelfieEvent : FullTimeViewEvent()

        object FindingLocationEvent : FullTimeViewEvent()

        data class ProcessingAttendance(
            val checkedInCheckedOutState: CheckInOutState
        ) : FullTimeViewEvent()

        data class CheckInCheckOutSuccessfully(
            val checkedInCheckedOutState: CheckInOutState
        ) : FullTimeViewEvent()

        data class CheckInCheckOutFailed(
            val message: String
        ) : FullTimeViewEvent()

        data class RequireMoreDetail(
            val viewEntity: ExcuseDialog.ViewEntity,
            val fullTimeDataFlow: FullTimeDataFlow
        ) : FullTimeViewEvent()

        object SendingMoreDetailEvent : FullTimeViewEvent()
    }

    /**
     * Immutable state passed between stages; each stage fills one optional field through copy, in
     * this order: photo URL, location, then result record.
     */
    data class FullTimeDataFlow(
        val checkedInCheckedOutState: CheckInOutState,
        val attendancePhotoUri: String?,
        val viewEntity: FullTimeViewEntity,
        val attendancePhotoRemoteUrl: String? = null,
        val currentLocation: LocationEntity? = null,
        val fullTimeResultCheckedInOutStateEntity: CheckInOutRecord? = null
    )
}

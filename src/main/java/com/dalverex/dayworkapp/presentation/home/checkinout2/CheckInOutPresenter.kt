/*
 * Runs one check-in or check-out for a work unit as a single RxJava chain and drives a set of
 * dialogs from the events that chain posts. submit seeds a DataFlow with the unit's state, the
 * optional photo and the optional overtime detail. It then passes the flow through an overtime
 * create or update, a photo upload, a location lookup, the check-in/out call and a reload of
 * registered works, and each stage returns a copy with its own result added. Every stage posts a
 * PresenterEvent when it is subscribed, and observeEvents turns each event into the matching
 * dialog state. If the result asks for more information, an excuse dialog collects text that
 * sendMoreDetail sends before the final message, and submit must run first because it sets the
 * context, listener and LiveData the other methods rely on.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.attendance.checkinout.CheckInCheckOutState
import app.attendance.checkinout.CheckInOutStateResult
import app.attendance.checkinout.SendMoreDetailUseCase
import app.filter.LocationEntity
import app.location.GetLocationUseCase
import app.ot.CreateOtUseCase
import app.ot.UpdateOtUseCase
import app.timezone.TimeZoneConfig
import app.dialog.ProcessingCheckInOutDialog
import app.resources.dialog.common.NegativeDialog as FailedDialog
import app.resources.dialog.common.PositiveDialog as SuccessDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.CheckInOutUserWorkUseCase
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.UploadWorkPhotoUseCase
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetail
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter.PresenterEvent.*
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * A presenter is tied to one work unit through viewEntity, which is fixed at creation.
 */
class CheckInOutPresenter @AssistedInject constructor(
    @Assisted
    val viewEntity: WorkUnitView.ViewEntity,
    @Assisted
    private val branchDetailView: BranchDetailView.ViewEntity?,
    private val attachPhotoCheckInOutUseCase: UploadWorkPhotoUseCase,
    private val locationProviderUseCase: GetLocationUseCase,
    private val handleCheckInOutUseCase: CheckInOutUserWorkUseCase,
    private val fetchRegisteredWorkUseCase: LoadRegisteredWorksUseCase,
    private val sendMoreDetailViewMapper: CheckInOutEntityMapper,
    private val sendMoreDetailUseCase: SendMoreDetailUseCase,
    private val createOTUseCase: CreateOtUseCase,
    private val updateOTUseCase: UpdateOtUseCase,
    private val localTimeToRFC3339OTMapper: TimeRangeConverter,
    private val zoneIdProvider: TimeZoneConfig
) : AttendanceHandler {
    /**
     * Built on first use with the context stored at that moment, then reused on later submits; the
     * button callback reads listener when pressed, so it reaches the most recently stored
     * listener.
     */
    private val successDialog: SuccessDialog by lazy {
        SuccessDialog.create(context, getString(R.string.label_success), cancelable = false) { listener?.onComplete() }
    }

    private val failedDialog: FailedDialog by lazy {
        FailedDialog.create(context, getString(R.string.label_failed))
    }

    private val processingDialog: ProcessingCheckInOutDialog by lazy {
        ProcessingCheckInOutDialog.create(context)
    }

    private val excuseDialog: ExcuseDialog by lazy {
        ExcuseDialog.create(context)
    }

    /**
     * Set by submit; getString, the error handler and the lazy dialogs read it, so using them
     * before submit throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var listener: AttendanceHandler.CompletionListener? = null
    /**
     * observeEvents replaces this with a fresh LiveData on each submit, and postEvent writes to
     * whichever instance is current.
     */
    private lateinit var event: MutableLiveData<PresenterEvent>

    /**
     * First stage. Without overtime detail, the flow passes on with didOTRequestWasHandle false.
     * With it, the overtime request is created or updated before anything else, so a failure here
     * skips every later stage and reaches submit's error consumer.
     */
    private fun overtimeRequestTransformer() =
        SingleTransformer<DataFlow, DataFlow> { observable ->
            observable.flatMap { input ->
                val otDetail = input.otDetail

                if (otDetail == null)
                    Single.just(input.copy(didOTRequestWasHandle = false))
                else {
                    val attachedPhotoUri = otDetail.attachedPhoto
                    val commentReason = otDetail.reason

                    // The unit's start instant is read in the configured zone, e.g. epoch second
                    // 86000 (23:53:20 UTC on 1 Jan 1970) with zone id "Asia/Bangkok" (UTC+7) gives
                    // 2 Jan 1970 as the worked date.
                    val workedDateEpochSeconds = input.viewEntity.startTimeInEpoch.toLong()
                    val workedDate = Instant.ofEpochSecond(workedDateEpochSeconds)
                        .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                        .toLocalDate()

                   // The overtime start and end times are anchored on workedDate and converted to
                   // RFC 3339 strings for the OTEntity.
                   val resultRFC3339DateRangeEntity = localTimeToRFC3339OTMapper.apply(
                       TimeRangeConverter.TimeRangeInput(
                           otDetail.startTime,
                           otDetail.endTime,
                           workedDate
                       )
                   )

                    // The IDs come from the presenter's viewEntity, the same object submit placed
                    // in the flow; otId comes from the unit's existing overtime record.
                    val otEntity = OTEntity
                        .create(viewEntity.workId, viewEntity.workUnitId, viewEntity.userWorkId)
                        .copy(
                            otId = input.viewEntity.otViewEntity.otId,
                            startDateTime = resultRFC3339DateRangeEntity.startTimeRFC3339,
                            endDateTime = resultRFC3339DateRangeEntity.endTimeRFC3339,
                            photoAttachedUri = attachedPhotoUri,
                            otRequestReason = commentReason
                        )

                    // A unit whose OtState is NoRecord gets a new request; any other state updates
                    // the existing request identified by otId.
                    val useCase = if (input.viewEntity.otViewEntity.otState == OtState.NoRecord)
                        createOTUseCase(otEntity)
                    else
                        updateOTUseCase(otEntity)

                    // The use case is a Completable, so toSingleDefault turns its completion into
                    // the flow marked as handled. UpdatingOtEvent is posted only on subscription,
                    // which happens once the previous value has been emitted.
                    useCase
                        .doOnSubscribe { postEvent(UpdatingOtEvent) }
                        .toSingleDefault(input.copy(didOTRequestWasHandle = true))
                }
            }
        }

    /**
     * Sends the user work ID, the location, the unit state and the uploaded photo URL to the
     * check-in/out use case. The location is null after a location error, and the URL is null when
     * no photo was given. ResultCheckedInOutMapper then stores the returned result in the flow.
     */
    private fun checkInOutTransformer() =
        SingleTransformer<DataFlow, DataFlow> { observable ->
            observable.flatMap { input ->
                handleCheckInOutUseCase.execute(
                        CheckInOutUserWorkUseCase.Input(
                            input.viewEntity.userWorkId,
                            input.currentLocation,
                            input.viewEntity.unitState,
                            input.attendancePhotoRemoteUrl
                        )
                )
                        .doOnSubscribe { postEvent(ProcessingAttendance(input.checkedInCheckedOutState)) }
                        .map(ResultCheckedInOutMapper(input))
            }
        }

    /**
     * With no local photo URI, the upload is skipped and attendancePhotoRemoteUrl stays null.
     * Otherwise the photo is uploaded for this work unit and direction, and the returned remote
     * URI is recorded before the check-in/out call needs it.
     */
    private fun photoUploadTransformer() =
        SingleTransformer<DataFlow, DataFlow> { observable ->
            observable.flatMap { input ->

                if (input.attendancePhotoUri == null)
                    Single.just(input)
                else {
                    attachPhotoCheckInOutUseCase(
                            UploadWorkPhotoUseCase.Input(
                            input.attendancePhotoUri,
                            input.viewEntity.workUnitId,
                            input.checkedInCheckedOutState
                        )
                    )
                            .doOnSubscribe { postEvent(UploadingSelfieEvent) }
                            .map(AttendanceResultMapper(input))
                }

            }
        }

    /**
     * LocationStateMapper turns a location error into a null location rather than an Rx error, so
     * the chain still reaches the check-in/out call.
     */
    private fun locationTransformer() =
        SingleTransformer<DataFlow, DataFlow> { observable ->
            observable.flatMap { input ->
                locationProviderUseCase()
                        .doOnSubscribe { postEvent(PresenterEvent.FindingLocationEvent) }
                        .map(LocationStateMapper(input))
            }
        }

    /**
     * Only CHECK_IN and CHECK_OUT units can be submitted. submit calls this while building the
     * first DataFlow, so any other state throws out of submit itself, after IdleEvent is posted,
     * instead of reaching the Rx error consumer.
     */
    private fun toCheckInCheckOutState(unitState: WorkUnitView.UnitState): CheckInCheckOutState {
        return when (unitState) {

            WorkUnitView.UnitState.CHECK_IN -> CheckInCheckOutState.CheckIn

            WorkUnitView.UnitState.CHECK_OUT -> CheckInCheckOutState.CheckOut

            else -> throw IllegalStateException("Unit state is not check-in nor checked-out state, it was: $unitState state")

        }
    }

    /**
     * Called from the excuse dialog's listener with the flow that required more detail. Blank text
     * such as "  " sends nothing and reports success at once, with overtime counted as requested
     * if detail was given. Otherwise the success message uses the Boolean the use case returns,
     * and an error posts a failure. The two subscribe consumers only log.
     */
    fun sendMoreDetail(dataFlow: DataFlow, detail: String) {
        val checkInCheckOutState = dataFlow.checkedInCheckedOutState
        val wantedOTRequest = dataFlow.otDetail != null

        if (detail.isNotBlank()) {
            sendMoreDetailUseCase.execute(
                SendMoreDetailUseCase.Input(
                    dataFlow.viewEntity.userWorkId,
                    detail,
                    checkInCheckOutState,
                    wantedOTRequest
                )
            )
                    .doOnSubscribe { postEvent(SendingMoreDetailEvent) }
                    .doOnError {
                        // A Throwable without a message still produces a failure dialog, with this
                        // fixed text.
                        val message = it.message ?: "Unknown Error"
                        postEvent(CheckInCheckOutFailed(message))
                    }
                    .doOnSuccess { didOTRequestProcess ->
                        postEvent(
                            CheckInCheckOutSuccessfully(
                                checkInCheckOutState,
                                didOTRequestProcess
                            )
                        )
                    }
                    .subscribe(SendMoreDetailSuccessObserver, SendMoreDetailErrorObserver)
        } else
            postEvent(CheckInCheckOutSuccessfully(checkInCheckOutState, wantedOTRequest))
    }

    /**
     * Stores the context and listener, starts a new event stream bound to lifecycleOwner and
     * clears old dialogs with IdleEvent before running the chain. The stage order is fixed:
     * overtime, photo upload, location, check-in/out, then the reload of registered works. An
     * error in any stage skips the rest and goes to the error consumer.
     */
    override fun submit(
        compositeDisposable: CompositeDisposable,
        overtimeDetail: OvertimeDetail?,
        attendancePhotoUri: String?,
        context: Context,
        listener: AttendanceHandler.CompletionListener,
        lifecycleOwner: LifecycleOwner
    ) {
        this.context = context
        this.listener = listener
        observeEvents(lifecycleOwner)

        postEvent(IdleEvent)

        // The closing reload is a Completable turned back into the same flow, so the success
        // consumer sees the check-in/out result unchanged.
        val dispose = Single.just(
        DataFlow(
            toCheckInCheckOutState(viewEntity.unitState),
            attendancePhotoUri,
            overtimeDetail,
            viewEntity,
            branchDetailView,
           )
        )
            .compose(overtimeRequestTransformer())
            .compose(photoUploadTransformer())
            .compose(locationTransformer())
            .compose(checkInOutTransformer())
            .flatMap { fetchRegisteredWorkUseCase().toSingleDefault(it) }
            .subscribe(
                    { dataFlow ->
                        val shouldShowExcuseDialog =
                                dataFlow.resultCheckedInOutStateEntity?.isAdditionalInfoRequired
                        // The safe call gives null when no result entity is present, which posts a
                        // failure; true asks for more detail, and false finishes with success.
                        if (shouldShowExcuseDialog == null)
                            postEvent(CheckInCheckOutFailed("Attendance processors not implemented!"))
                        else if (shouldShowExcuseDialog) {
                            val input =
                                CheckInOutEntityMapper.Input(
                                    dataFlow.resultCheckedInOutStateEntity!!,
                                    dataFlow.branchDetailView
                                )

                            // The result and branch details are mapped into what the excuse dialog
                            // displays. The whole flow travels with the event so sendMoreDetail
                            // can use it later.
                            val viewEntity = sendMoreDetailViewMapper.apply(input)
                            postEvent(RequireMoreDetail(viewEntity, dataFlow))
                        } else {
                            // The state shown comes from the check-in/out result, not the one
                            // submit started with. Overtime is reported as requested whenever
                            // overtime detail was supplied.
                            postEvent(
                                    CheckInCheckOutSuccessfully(
                                    dataFlow.resultCheckedInOutStateEntity!!.state,
                                    dataFlow.otDetail != null
                                )
                            )
                        }
                    }, {
                        // Errors whose message looks like a network problem get the network text;
                        // all others, including those without a message, get the generic text.
                        val errorMessage = toErrorMessage(context, it)
                        postEvent(CheckInCheckOutFailed(errorMessage))
                    }
            )

        // Adding the subscription to the caller's container lets the caller cancel a running chain
        // by disposing that container.
        compositeDisposable += dispose
    }

    /**
     * Each event sets all four dialogs. The processing dialog is reused with a new message for
     * each in-progress stage, and the other dialogs are dismissed so only the fitting one stays
     * up. The observer follows lifecycleOwner, so while it is not started, pending events wait and
     * only the newest is delivered.
     */
    private fun observeEvents(lifecycleOwner: LifecycleOwner) {
        event = MutableLiveData()
        event.observe(lifecycleOwner, Observer {
            when (it) {
                // Closes every dialog, including any left over from an earlier submit.
                IdleEvent -> {
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.dismiss()
                    excuseDialog.closeDialog()
                }

                UpdatingOtEvent -> {
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.showMessage(getString(R.string.label_updating_ot_request))
                    excuseDialog.closeDialog()
                }

                UploadingSelfieEvent -> {
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.showMessage(getString(R.string.label_uploading_selfie_photo))
                    excuseDialog.closeDialog()
                }

                FindingLocationEvent -> {
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.showMessage(getString(R.string.label_finding_current_location))
                    excuseDialog.closeDialog()
                }

                is ProcessingAttendance -> {
                    val state = it.checkedInCheckedOutState

                    // The progress text depends on whether the unit is checking in or checking
                    // out.
                    val message = when (state) {
                        CheckInCheckOutState.CheckIn -> getString(R.string.label_checking_in_work)

                        CheckInCheckOutState.CheckOut -> getString(R.string.label_checking_out_work)

                    }
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.showMessage(message)
                    excuseDialog.closeDialog()
                }

                is CheckInCheckOutSuccessfully -> {
                    val state = it.checkedInCheckedOutState
                    val otRequested = it.didOTRequestProcess

                    // With overtime, one format string takes the checked-in or checked-out label
                    // as its argument; without overtime, each direction has its own fixed message.
                    val msg = when (state) {
                        CheckInCheckOutState.CheckIn -> {
                            if (otRequested) {
                                context.getString(
                                        R.string.label_check_in_out_success_with_ot_requested,
                                        getString(R.string.label_checked_in)
                                )
                            } else
                                getString(R.string.label_check_in_success)
                        }

                        CheckInCheckOutState.CheckOut -> {
                            if (otRequested) {
                                context.getString(
                                        R.string.label_check_in_out_success_with_ot_requested,
                                        getString(R.string.label_checked_out)
                                )
                            } else
                                getString(R.string.label_check_out_success)
                        }
                    }
                    // The success dialog's button later calls listener.onComplete, as set up when
                    // the dialog was created.
                    successDialog.setDescription(msg)
                    failedDialog.dismiss()
                    processingDialog.dismiss()
                    excuseDialog.closeDialog()
                }

                is CheckInCheckOutFailed -> {
                    successDialog.dismiss()
                    // The text is either the mapped error message from submit or the use case
                    // error's own message from sendMoreDetail.
                    failedDialog.setDescription(it.message)
                    processingDialog.dismiss()
                    excuseDialog.closeDialog()
                }

                is RequireMoreDetail -> {
                    val dataFlow = it.dataFlow
                    // The listener is replaced on each RequireMoreDetail, so a submit from the
                    // dialog always sends detail for the latest flow.
                    excuseDialog.submitListener = object : ExcuseDialog.ExcuseSubmitListener {
                        override fun onSubmit(info: String) {
                            sendMoreDetail(dataFlow, info)
                        }
                    }

                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.dismiss()
                    excuseDialog.showEntity(it.viewEntity)
                }

                // Shown while sendMoreDetail's use case runs.
                SendingMoreDetailEvent -> {
                    successDialog.dismiss()
                    failedDialog.dismiss()
                    processingDialog.showMessage(getString(R.string.label_sending_more_detail))
                    excuseDialog.closeDialog()
                }
            }
        })
    }

    // Network failures are recognised by the text of the exception message.
    private fun toErrorMessage(context: Context, throwable: Throwable): String {
        // Checks are plain substring matches, e.g. a message starting with "Unable to resolve
        // host" returns the network text. A null message fails every check and returns the generic
        // text.
        val msgContent = throwable.message
        return if (msgContent?.contains("Failed to connect") == true
                || msgContent?.contains("Unable to resolve host") == true
                || msgContent?.contains("Connection closed by peer") == true
                || msgContent?.contains("The source did not signal") == true
                || msgContent?.contains(" SSL handshake aborted") == true) {
            context.getString(R.string.label_network_failed_reason)
        } else context.getString(R.string.label_something_went_wrong)
    }

    /**
     * postValue hands the event to the main thread; if several are posted before it runs,
     * observers see only the last one. submit must have set event first.
     */
    private fun postEvent(event: PresenterEvent) {
        this.event.postValue(event)
    }

    /**
     * Resolves resources through the context stored by submit.
     */
    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    /**
     * Object events mark a stage starting; the data classes carry the direction, the success
     * details, the failure text or what the excuse dialog needs.
     */
    sealed class PresenterEvent {
        object IdleEvent : PresenterEvent()
        object UpdatingOtEvent : PresenterEvent()
        object UploadingSelfieEvent : PresenterEvent()
        object FindingLocationEvent : PresenterEvent()
        object SendingMoreDetailEvent : PresenterEvent()

        data class ProcessingAttendance(
                val checkedInCheckedOutState: CheckInCheckOutState
        ) : PresenterEvent()

        data class CheckInCheckOutSuccessfully(
                val checkedInCheckedOutState: CheckInCheckOutState,
                val didOTRequestProcess: Boolean
        ) : PresenterEvent()

        data class CheckInCheckOutFailed(val message: String) : PresenterEvent()

        data class RequireMoreDetail(
                val viewEntity: ExcuseDialog.ViewEntity,
                val dataFlow: DataFlow
        ) : PresenterEvent()
    }

    /**
     * Immutable state passed between stages. submit sets the first five values, and later stages
     * fill the defaulted ones through copy, so each stage sees only the results of the stages
     * before it.
     */
    data class DataFlow(
            val checkedInCheckedOutState: CheckInCheckOutState,
            val attendancePhotoUri: String?,
            val otDetail: OvertimeDetail?,
            val viewEntity: WorkUnitView.ViewEntity,
            val branchDetailView: BranchDetailView.ViewEntity?,
            val didOTRequestWasHandle: Boolean = false,
            val attendancePhotoRemoteUrl: String? = null,
            val currentLocation: LocationEntity? = null,
            val resultCheckedInOutStateEntity: CheckInOutStateResult? = null
    )

    /**
     * The caller supplies viewEntity and branchDetailView, and injection provides every other
     * constructor argument.
     */
    @AssistedInject.Factory
    interface CheckInOutPresenterFactory {
        fun create(
            viewEntity: WorkUnitView.ViewEntity,
            branchDetailView: BranchDetailView.ViewEntity?
        ): CheckInOutPresenter
    }
}

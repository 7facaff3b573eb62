/*
 * Drives a hospital delivery job screen: loadData fetches the job and then its patient cases into
 * jobData and patientCasesData. The other LiveData are built from those two sources through
 * chained Transformations, so attendance, transporter status, the case lists and the flags
 * recompute whenever either reloads. User actions each run one use case and show loading through
 * postLoading: case state changes, check-in and check-out, creating and finishing special cases,
 * editing a hospital id, and matching a scanned patient number. The state-changing actions call
 * loadData afterwards to refresh everything. One-off results reach the screen through outcomeData,
 * errors go to handleError, and every subscription is added to disposables.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import app.network.error.ApiException2.UnexpectedException
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.PatientState as CaseState
import app.delivery.hospital.CheckInOutUseCase
import app.delivery.hospital.DeliveryHospitalJobEntity
import app.delivery.hospital.EditPatientHospitalIdUseCase
import app.delivery.hospital.FinishSpecialPatientCaseUseCase
import app.delivery.hospital.HospitalJobFetcher
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.PatientCaseListUseCase
import app.delivery.hospital.PatientCaseUpdater
import app.delivery.hospital.PatientHospitalPrefixType
import app.delivery.hospital.HospitalNumberConfigEntity as PatientNumberConfig
import app.delivery.hospital.PatientNumberMatcher
import app.delivery.hospital.ReportPatternNotFoundUseCase
import app.delivery.hospital.SpecialPatientCaseUseCase
import app.delivery.hospital.TransporterState
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceMapper
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceState
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceState2
import com.dalverex.dayworkapp.presentation.delivery_hospital.claim.ClaimSender
import com.dalverex.dayworkapp.presentation.delivery_hospital.claim.DeliveryHospitalJobViewEntity as HospitalInfo
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseMapper
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState
import com.dalverex.dayworkapp.presentation.delivery_hospital.status.TransporterStatusInfo
import com.dalverex.dayworkapp.presentation.delivery_hospital.status.TransporterStatusLabelMapper
import io.reactivex.Single

class DeliveryHospitalViewModel @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider,
    private val requestHospitalDeliveryJobUseCase: HospitalJobFetcher,
    private val requestPatientCasesUseCase: PatientCaseListUseCase,
    private val changeTransporterAttendanceStateUseCase: CheckInOutUseCase,
    private val changePatientCaseStateUseCase: PatientCaseUpdater,
    private val entityToViewDeliveryHospitalJobMapper: ClaimSender,
    private val entityToViewHospitalAttendanceMapper: AttendanceMapper,
    private val entityToViewTransporterMapper: TransporterStatusLabelMapper,
    private val entityToViewPatientCaseMapper: PatientCaseMapper,
    private val requestEditPatientHospitalIdUseCase: EditPatientHospitalIdUseCase,
    private val hospitalNumberPattenFinder: PatientNumberMatcher,
    private val reportPatternNotFoundUseCase: ReportPatternNotFoundUseCase,
    private val createSpecialPatientCaseUseCase: SpecialPatientCaseUseCase,
    private val finishSpecialPatientCaseUseCase: FinishSpecialPatientCaseUseCase
) : BaseViewModel() {

    /**
     * Starts the first fetch at construction; loadData stays public so the screen can refresh
     * later.
     */
    init {
        loadData()
    }

    /**
     * Latest job from loadData; null until the first job fetch succeeds, which
     * patientNumberConfigs and findPatientNumber treat as an error.
     */
    private val jobData = MutableLiveData<DeliveryHospitalJobEntity>()

    /**
     * Latest case list; replaced on each reload, and only when every fetched element is a
     * PatientCaseEntity.
     */
    private val patientCasesData = MutableLiveData<List<PatientCaseEntity>>()

    /**
     * Mutable and public, carrying one-off PatientCaseEvent values such as LoadedEvent after each
     * reload or the result of a token match.
     */
    val outcomeData = MutableLiveData<Outcome>()

    /**
     * Transformations results only compute while observed, so this stays null until the screen
     * observes it; checkInOut and createSpecialPatientCase read its value and do nothing while it
     * is null.
     */
    val jobInfo: LiveData<HospitalInfo> = Transformations.map(jobData) {
        entityToViewDeliveryHospitalJobMapper.apply(it)
    }

    /**
     * Throws UnexpectedException rather than returning an empty set when the job has not loaded,
     * so read it only after jobInfo has emitted.
     */
    val patientNumberConfigs: Set<PatientNumberConfig>
        get() = jobData.value?.hospitalEntity?.configs ?: throw UnexpectedException(
            "Hospital information corrupted! reload this page and try again."
        )

    /**
     * Unlike patientNumberConfigs, yields an empty list before the job loads instead of throwing.
     */
    val caseFeatures: List<CaseFeature>
        get() = jobData.value?.hospitalEntity?.features ?: emptyList()

    /**
     * Emits only once both sources hold a value: each new case list starts a fresh inner
     * subscription to jobData, which replays the latest job, and each new job re-runs the mapper
     * with the current cases, passed as Pair(job, cases).
     */
    val attendanceInfo: LiveData<AttendanceState> =
        Transformations.switchMap(patientCasesData) { data ->
            Transformations.switchMap(jobData) {
                MutableLiveData(entityToViewHospitalAttendanceMapper.apply(it to data))
            }
        }

    // pairs whether the transporter is checked in with the transporter status
    val transporterStatus: LiveData<Pair<Boolean, TransporterStatusInfo>> =
        Transformations.switchMap(jobData) { job ->
            Transformations.switchMap(attendanceInfo) { attendanceState ->
                val status = entityToViewTransporterMapper.apply(job)
                MutableLiveData(
                    when (attendanceState.state) {
                        // Only these two attendance states count as checked in; CheckInAble and
                        // any other state give false.
                        AttendanceState2.CheckOutAble, AttendanceState2.UnableToCheckOut -> true
                        else -> false
                    } to status
                )
            }
        }

    /**
     * All cases mapped for display with the current transporter state and hospital entity,
     * recomputed when any of the four sources emits. The checked-in test is repeated from
     * attendanceInfo rather than read from the pair's Boolean. caseList, ongoingCases and
     * doneCases each filter this one list.
     */
    private val pendingCases: LiveData<List<PatientCaseItem>> =
        Transformations.switchMap(transporterStatus) { transState ->
            Transformations.switchMap(attendanceInfo) { attendanceState ->
                Transformations.switchMap(patientCasesData) { patientCases ->
                    Transformations.switchMap(jobData) { job ->
                        val (_, labelState) = transState
                        MutableLiveData(
                            patientCases.takeIf {
                                // For example, with attendance CheckInAble and three cases loaded,
                                // takeIf yields null and the elvis gives an empty list, so
                                // caseList shows only its placeholder and the other two lists are
                                // empty.
                                attendanceState.state in arrayOf(
                                    AttendanceState2.CheckOutAble,
                                    AttendanceState2.UnableToCheckOut
                                )
                            }?.map {
                                entityToViewPatientCaseMapper.apply(
                                    it,
                                    labelState.transporterState,
                                    job.hospitalEntity
                                )
                            } ?: emptyList()
                        )
                    }
                }
            }
        }

    /**
     * Emits a value only after all three sources have one, then true or false again on every later
     * change of any of them.
     */
    val canCheckIn: LiveData<Boolean> =
        Transformations.switchMap(transporterStatus) { transState ->
            Transformations.switchMap(attendanceInfo) { attendanceState ->
                Transformations.switchMap(jobData) { job ->
                    val checkedIn = attendanceState.state in arrayOf(
                        AttendanceState2.CheckOutAble,
                        AttendanceState2.UnableToCheckOut
                    )
                    // All three must hold: checked in, available (TransporterStateOne), and the
                    // hospital offers CreateCaseFeature.
                    val available = transState.second.transporterState == TransporterState.TransporterStateOne
                    // Example: checked in as UnableToCheckOut, transporter in TransporterStateOne,
                    // but no CreateCaseFeature, so the result is false.
                    val supported =
                        job.hospitalEntity.features.contains(CaseFeature.CreateCaseFeature)
                    MutableLiveData(checkedIn && available && supported)
                }
            }
        }

    /**
     * EditableMapper returns a new LiveData per job, so switchMap rather than map is needed.
     */
    val editable: LiveData<Boolean> = Transformations.switchMap(jobData, EditableMapper)

    /**
     * The explicit type arguments give the lambda a List<LayoutProvider> result, so the filtered
     * PatientCaseItem list and the EmptyViewEntity placeholder can share it.
     */
    val caseList: LiveData<List<LayoutProvider>> =
        Transformations.map<List<PatientCaseItem>, List<LayoutProvider>>(pendingCases) { items ->
            items.filter {
                // When no case is Unclaimed or Claimable, a single empty-view placeholder takes the
                // list's place, so the list is never empty.
                it.state == PatientCaseState.Unclaimed || it.state == PatientCaseState.Claimable
            }.takeIf { it.isNotEmpty() }
                ?: listOf(
                    EmptyViewEntity(
                        context.getString(R.string.label_hospital_delivery_empty_case)
                    )
                )
        }

    /**
     * Cases in progress: cancellable, being prepared or being sent, as chosen by
     * PendingCaseFilter.
     */
    val ongoingCases: LiveData<List<PatientCaseItem>> =
        Transformations.map(pendingCases, PendingCaseFilter())

    /**
     * Rated cases only, newest doneAtEpoch first.
     */
    val doneCases: LiveData<List<PatientCaseItem>> =
        Transformations.map(pendingCases, DoneCasesSorter())

    /**
     * Single.concat subscribes to the case request only after the job request succeeds and emits
     * both results in one stream of their common supertype, so the when sorts them by type. A
     * failed job request skips the case request and goes to handleError, and IgnoreErrorForConcat
     * then absorbs the error so the subscription has an error handler.
     */
    fun loadData() {
        Single.concat(requestHospitalDeliveryJobUseCase(), requestPatientCasesUseCase())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { postLoading() }
            .doOnError(::handleError)
            .subscribe(
                { result ->
                    when (result) {
                        is DeliveryHospitalJobEntity -> jobData.value = result
                        is List<*> -> {
                            // An empty list passes this check and clears the cases; a list with
                            // any other element is dropped, yet loading still ends and LoadedEvent
                            // still fires.
                            if (result.all { it is PatientCaseEntity }) {
                                @Suppress("UNCHECKED_CAST")
                                patientCasesData.value = result as List<PatientCaseEntity>
                            }
                            // Done and LoadedEvent come only with the case list, the second and
                            // last emission, so they mark the end of the whole reload.
                            postDone()
                            outcomeData.value = PatientCaseEvent.LoadedEvent
                        }
                    }
                },
                IgnoreErrorForConcat
            )
            .let { disposables.add(it) }
    }

    /**
     * Runs PatientCaseUpdater for one case with an optional qr and manualEntry, reloads on success
     * and turns the result into an outcomeData event; errors are reported by doOnError and then
     * absorbed by IgnoreErrorForStateChange.
     */
    fun updatePatientCaseState(
        patientItem: PatientCaseItem,
        targetState: CaseState,
        qr: String? = null,
        manualEntry: Int = 0
    ) {
        changePatientCaseStateUseCase(
            PatientCaseUpdater.Input(
                patientItem.patientCaseId,
                targetState,
                qr,
                manualEntry
            )
        )
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { postLoading() }
            .doOnSuccess { result ->
                loadData()
                when (result) {
                    // Claim and cancel only need the reload above, so they set no event.
                    PatientCaseUpdater.CaseUpdateResult.ClaimedSuccessfully,
                    PatientCaseUpdater.CaseUpdateResult.CanceledSuccessfully -> {
                    }
                    PatientCaseUpdater.CaseUpdateResult.PreparedToSendResult -> {
                        // PreparedToSendResult is reported as PatientCaseTokenMatched with the
                        // item that was passed in, not one from the reload.
                        outcomeData.value = PatientCaseEvent.PatientCaseTokenMatched(patientItem)
                    }
                    PatientCaseUpdater.CaseUpdateResult.StartedSendingCase -> {
                        outcomeData.value = PatientCaseEvent.StartedSendingEvent
                    }
                    PatientCaseUpdater.CaseUpdateResult.FinishSuccessfully -> {
                        outcomeData.value = PatientCaseEvent.CaseFinishedEvent
                    }
                    is PatientCaseUpdater.CaseUpdateResult.PatientHospitalIdNotMatched -> {
                        // Passes on the token the updater reports as not found.
                        outcomeData.value = PatientCaseEvent.PatientCaseTokenNotMatched(result.patientTokenThatNotFound)
                    }
                }
            }
            .doOnError(::handleError)
            .subscribe(LogPatientCaseStateSuccess(patientItem), IgnoreErrorForStateChange)
            .let { disposables.add(it) }
    }

    /**
     * Returns a LiveData that becomes true when the attendance change completes and false on
     * error. It gets no value at all when attendanceInfo or jobInfo is null, for example because
     * nothing observes them, or when the state is neither CheckInAble nor CheckOutAble, e.g.
     * UnableToCheckOut.
     */
    fun checkInOut(imageUri: String): LiveData<Boolean> {
        val status = MutableLiveData<Boolean>()
        val attendance = attendanceInfo.value
        val currentJob = jobInfo.value
        if (attendance != null && currentJob != null) {
            if (listOf(
                    AttendanceState2.CheckInAble,
                    AttendanceState2.CheckOutAble
                ).contains(attendance.state)
            ) {
                // The else branch exists because when is used as a value; the check above already
                // limits the state to these two, so it can only return the empty status.
                val checkType = when (attendance.state) {
                    AttendanceState2.CheckInAble -> {
                        CheckInOutUseCase.CheckInOutType.CheckIn
                    }
                    AttendanceState2.CheckOutAble -> {
                        CheckInOutUseCase.CheckInOutType.CheckOut
                    }
                    else -> return status
                }
                changeTransporterAttendanceStateUseCase(
                    CheckInOutUseCase.Input(
                        checkType,
                        currentJob.hospitalId,
                        attendance.transporterHospitalId,
                        imageUri,
                        attendance.attendanceId
                    )
                )
                    .observeOn(schedulerProvider.main())
                    .doOnSubscribe { postLoading() }
                    .doOnComplete {
                        loadData()
                        status.value = true
                    }
                    .doOnError {
                        status.value = false
                        handleError(it)
                    }
                    .subscribe(LogTransporterAttendanceSuccess, IgnoreErrorForAttendance)
                    .let {
                        disposables.add(it)
                    }
            }
        }

        return status
    }

    /**
     * Does nothing when jobInfo has no value. Only success reloads; errors go straight to
     * handleError as the subscribe error handler.
     */
    fun createSpecialPatientCase(isDeliverOnce: Boolean, attachedPhotoUri: String) {
        val job = jobInfo.value
        if (job != null) {
            createSpecialPatientCaseUseCase(
                SpecialPatientCaseUseCase.Input(
                    isDeliverOnce,
                    attachedPhotoUri,
                    job.hospitalId
                )
            )
                .doOnSubscribe {
                    postLoading()
                }
                .doOnSuccess {
                    loadData()
                }
                .subscribe(LogCreateCaseSuccess, ::handleError)
                .let {
                    disposables.add(it)
                }
        }
    }

    /**
     * Stores a new hospital id and prefix type for one case, then reloads on completion; errors
     * are reported by doOnError and absorbed by IgnoreErrorForEdit.
     */
    fun editPatientHospitalId(
        patientCaseId: Int,
        patientHospitalId: String,
        patientHospitalPrefixType: PatientHospitalPrefixType
    ) {
        requestEditPatientHospitalIdUseCase(
            EditPatientHospitalIdUseCase.Input(
                patientCaseId,
                patientHospitalId,
                patientHospitalPrefixType
            )
        )
            .doOnSubscribe {
                postLoading()
            }
            .doOnComplete { loadData() }
            .doOnError(::handleError)
            .subscribe(LogEditHospitalIdSuccess(patientCaseId), IgnoreErrorForEdit)
            .let { disposables.add(it) }
    }

    /**
     * Matches raw text against the hospital's number configs. Found calls onFound at once with no
     * request; NotFound first reports its raw text and then calls onNotFound whether the report
     * completes or fails. It reads jobData directly, so it works even when jobInfo is unobserved,
     * but throws if the job has not loaded.
     */
    fun findPatientNumber(
        raw: String,
        onFound: (PatientNumberMatcher.PatientNumberMatchResult.Found) -> Unit,
        onNotFound: () -> Unit
    ) {
        val hospitalConfig =
            jobData.value?.hospitalEntity?.configs ?: throw UnexpectedException(
                "Hospital configs not found!, this should not be possible."
            )

        val result = hospitalNumberPattenFinder.findBestMatch(raw, hospitalConfig)
        if (result is PatientNumberMatcher.PatientNumberMatchResult.Found) {
            onFound.invoke(result)
        } else if (result is PatientNumberMatcher.PatientNumberMatchResult.NotFound) {
            // postDone runs on both completion and error so the loading started by doOnSubscribe
            // ends either way.
            reportPatternNotFoundUseCase(result.raw)
                .doOnSubscribe { postLoading() }
                .doOnComplete {
                    postDone()
                }
                .doOnError {
                    postDone()
                }
                .observeOn(schedulerProvider.main())
                .subscribe(InvokeOnNotFound(onNotFound), LogPatternErrorConsumer(onNotFound))
                .let { disposables.add(it) }
        }
    }

    /**
     * Finishes a special case as delivered or not, given at least one of qr, manualCode or
     * notDeliver.
     */
    fun finishSpecialPatientCase(
        hospitalCaseId: Int,
        delivered: Boolean,
        qr: String? = null,
        manualCode: String? = null,
        notDeliver: String? = null
    ) {
        // With all three null nothing is sent and nothing reloads; e.g.
        // finishSpecialPatientCase(5, true) is a no-op.
        if (qr != null || manualCode != null || notDeliver != null) {
            finishSpecialPatientCaseUseCase(
                FinishSpecialPatientCaseUseCase.Input(
                    hospitalCaseId,
                    delivered,
                    qr,
                    manualCode,
                    notDeliver
                )
            )
                .observeOn(schedulerProvider.main())
                .doOnSubscribe {
                    postLoading()
                }
                // reloads before the error is posted, so the reload's loading state does not replace it
                .doOnTerminate {
                    loadData()
                }
                .subscribe(LogFinishCaseSuccess, ::handleError)
                .let {
                    disposables.add(it)
                }
        }
    }
}

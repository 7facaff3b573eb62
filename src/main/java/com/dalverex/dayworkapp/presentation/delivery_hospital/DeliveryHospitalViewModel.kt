package com.dalverex.dayworkapp.presentation.delivery_hospital

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.usecase.rx.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import app.network.error.UnexpectedException
import app.delivery.hospital.CaseFeature
import com.dalverex.dayworkapp.domain.delivery_hospital.CaseState
import app.delivery.hospital.CheckInOutUseCase
import app.delivery.hospital.DeliveryHospitalJobEntity
import app.delivery.hospital.EditPatientHospitalIdUseCase
import app.delivery.hospital.FinishSpecialPatientCaseUseCase
import app.delivery.hospital.HospitalJobFetcher
import com.dalverex.dayworkapp.domain.delivery_hospital.PatientCaseEntity
import app.delivery.hospital.PatientCaseListUseCase
import app.delivery.hospital.PatientCaseUpdater
import app.delivery.hospital.PatientHospitalPrefixType
import com.dalverex.dayworkapp.domain.delivery_hospital.PatientNumberConfig
import app.delivery.hospital.PatientNumberMatcher
import app.delivery.hospital.ReportPatternNotFoundUseCase
import app.delivery.hospital.SpecialPatientCaseUseCase
import app.delivery.hospital.TransporterState
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceMapper
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceState
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceState2
import com.dalverex.dayworkapp.presentation.delivery_hospital.claim.ClaimSender
import com.dalverex.dayworkapp.presentation.delivery_hospital.claim.HospitalInfo
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseMapper
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState
import com.dalverex.dayworkapp.presentation.delivery_hospital.status.TransporterStatusInfo
import com.dalverex.dayworkapp.presentation.delivery_hospital.status.TransporterStatusLabelMapper
import io.reactivex.Single

class DeliveryHospitalViewModel(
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

    init {
        loadData()
    }

    private val jobData = MutableLiveData<DeliveryHospitalJobEntity>()

    private val patientCasesData = MutableLiveData<List<PatientCaseEntity>>()

    val outcomeData = MutableLiveData<Outcome>()

    val jobInfo: LiveData<HospitalInfo> = Transformations.map(jobData) {
        entityToViewDeliveryHospitalJobMapper.apply(it)
    }

    /**
     * Throws if the job has not loaded yet or has no hospital. Read it only after jobInfo has
     * emitted.
     */
    val patientNumberConfigs: Set<PatientNumberConfig>
        get() = jobData.value?.hospitalEntity?.configs ?: throw UnexpectedException(
            "Hospital information corrupted! reload this page and try again."
        )

    /**
     * Empty until the job has loaded, so every feature check is false before then.
     */
    val caseFeatures: List<CaseFeature>
        get() = jobData.value?.hospitalEntity?.features ?: emptyList()

    /**
     * Emits only after patientCasesData has emitted and then jobData has a value. A job update
     * alone re-emits with the last case list.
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
                        // These two states mean the transporter is checked in, and they are the
                        // same pair used by pendingCases and canCheckIn.
                        AttendanceState2.CheckOutAble, AttendanceState2.UnableToCheckOut -> true
                        else -> false
                    } to status
                )
            }
        }

    /**
     * Every case is hidden (empty list) unless the transporter is checked in, whatever the case
     * states are.
     */
    private val pendingCases: LiveData<List<PatientCaseItem>> =
        Transformations.switchMap(transporterStatus) { transState ->
            Transformations.switchMap(attendanceInfo) { attendanceState ->
                Transformations.switchMap(patientCasesData) { patientCases ->
                    Transformations.switchMap(jobData) { job ->
                        val (_, labelState) = transState
                        MutableLiveData(
                            patientCases.takeIf {
                                attendanceState.state in arrayOf(
                                    AttendanceState2.CheckOutAble,
                                    AttendanceState2.UnableToCheckOut
                                )
                            }?.map {
                                entityToViewPatientCaseMapper(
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

    val canCheckIn: LiveData<Boolean> =
        Transformations.switchMap(transporterStatus) { transState ->
            Transformations.switchMap(attendanceInfo) { attendanceState ->
                Transformations.switchMap(jobData) { job ->
                    val checkedIn = attendanceState.state in arrayOf(
                        AttendanceState2.CheckOutAble,
                        AttendanceState2.UnableToCheckOut
                    )
                    // All three must hold: checked in, Available, and the hospital offers
                    // SpecialCaseFeature.
                    val available = transState.second.transporterState == TransporterState.Available
                    val supported =
                        job.hospitalEntity.features.contains(CaseFeature.SpecialCaseFeature)
                    MutableLiveData(checkedIn && available && supported)
                }
            }
        }

    /**
     * True only when the hospital has NotFixedLengthFeature.
     */
    val editable: LiveData<Boolean> = Transformations.switchMap(jobData, EditableMapper)

    val caseList: LiveData<List<LayoutProvider>> =
        Transformations.map<List<PatientCaseItem>, List<LayoutProvider>>(pendingCases) { items ->
            items.filter {
                // When no case is Waiting or Ready, a single empty-view placeholder takes the
                // list's place, so the list is never empty.
                it.state == PatientCaseState.Waiting || it.state == PatientCaseState.Ready
            }.takeIf { it.isNotEmpty() }
                ?: listOf(
                    EmptyViewEntity(
                        context.getString(R.string.label_hospital_delivery_empty_case)
                    )
                )
        }

    val ongoingCases: LiveData<List<PatientCaseItem>> =
        Transformations.map(pendingCases, PendingCaseFilter())

    val doneCases: LiveData<List<PatientCaseItem>> =
        Transformations.map(pendingCases, DoneCasesSorter())

    fun loadData() {
        // Concat subscribes to the job fetch first and the case list only after it succeeds, so
        // cases always arrive after the job has been set. If the job fetch fails, the case list is
        // never requested.
        Single.concat(requestHospitalDeliveryJobUseCase(), requestPatientCasesUseCase())
            .doOnSubscribe { readyLoading() }
            .doOnError(::setErrorViewState)
            .subscribe(
                { result ->
                    when (result) {
                        is DeliveryHospitalJobEntity -> jobData.value = result
                        is List<*> -> {
                            // Generic types are erased at runtime, so each element is checked
                            // here. An empty list passes and clears the cases. A list with any
                            // foreign element is dropped, but loading still ends below.
                            if (result.all { it is PatientCaseEntity }) {
                                @Suppress("UNCHECKED_CAST")
                                patientCasesData.value = result as List<PatientCaseEntity>
                            }
                            // Loading ends only when the case list arrives, never on the job
                            // result alone.
                            postDone()
                            outcomeData.value = Outcome.Idle
                        }
                    }
                },
                IgnoreErrorForConcat
            )
            .let { disposables.add(it) }
    }

    /**
     * manualEntry defaults to 0 and qr to null when the update is not made by scan or manual
     * entry.
     */
    fun updatePatientCaseState(
        patientItem: PatientCaseItem,
        targetState: CaseState,
        qr: String? = null,
        manualEntry: Int = 0
    ) {
        changePatientCaseStateUseCase(
            PatientCaseUpdater.CaseUpdateInput(
                patientItem.patientCaseId,
                targetState,
                qr,
                manualEntry
            )
        )
            .doOnSubscribe { readyLoading() }
            .doOnSuccess { result ->
                loadData()
                // A reload starts before the outcome is set. When its case list arrives,
                // outcomeData is reset to Idle, so this outcome is only momentary.
                when (result) {
                    // Claimed and canceled results set no outcome and rely on the reload alone.
                    PatientCaseUpdater.CaseUpdateResult.ClaimedResult,
                    PatientCaseUpdater.CaseUpdateResult.CanceledResult -> {
                    }
                    PatientCaseUpdater.CaseUpdateResult.PreparedToSendResult -> {
                        outcomeData.value = Outcome.PreparedToSend
                    }
                    PatientCaseUpdater.CaseUpdateResult.StartedSendingResult -> {
                        outcomeData.value = Outcome.StartedSending
                    }
                    PatientCaseUpdater.CaseUpdateResult.FinishedResult -> {
                        outcomeData.value = Outcome.Finished(patientItem)
                    }
                    is PatientCaseUpdater.CaseUpdateResult.PatientHospitalIdNotMatchedResult -> {
                        outcomeData.value = Outcome.PatientHospitalIdNotMatched(result.detail)
                    }
                }
            }
            .doOnError(::setErrorViewState)
            .subscribe(LogPatientCaseStateSuccess(patientItem), IgnoreErrorForStateChange)
            .let { disposables.add(it) }
    }

    /**
     * The returned LiveData stays unset when job or attendance data is missing, or when the state
     * is neither CheckInAble nor CheckOutAble. It becomes true on completion and false on error.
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
                    CheckInOutUseCase.CheckInOutInput(
                        checkType,
                        currentJob.id,
                        attendance.id,
                        imageUri,
                        attendance.latestAttendanceId
                    )
                )
                    .doOnSubscribe { readyLoading() }
                    .doOnComplete {
                        loadData()
                        status.value = true
                    }
                    .doOnError {
                        status.value = false
                        setErrorViewState(it)
                    }
                    .subscribe(LogTransporterAttendanceSuccess, IgnoreErrorForAttendance)
                    .let {
                        disposables.add(it)
                    }
            }
        }

        return status
    }

    fun createSpecialPatientCase(isDeliverOnce: Boolean, attachedPhotoUri: String) {
        val job = jobInfo.value
        // Does nothing before the job has loaded. Errors go straight to the error view.
        if (job != null) {
            createSpecialPatientCaseUseCase(
                SpecialPatientCaseUseCase.SpecialPatientCaseInput(
                    isDeliverOnce,
                    attachedPhotoUri,
                    job.id
                )
            )
                .doOnSubscribe {
                    readyLoading()
                }
                .doOnSuccess {
                    loadData()
                }
                .subscribe(LogCreateCaseSuccess, ::setErrorViewState)
                .let {
                    disposables.add(it)
                }
        }
    }

    fun editPatientHospitalId(
        patientCaseId: Int,
        patientHospitalId: String,
        patientHospitalPrefixType: PatientHospitalPrefixType
    ) {
        requestEditPatientHospitalIdUseCase(
            EditPatientHospitalIdUseCase.EditPatientHospitalIdInput(
                patientCaseId,
                patientHospitalId,
                patientHospitalPrefixType
            )
        )
            .doOnSubscribe {
                readyLoading()
            }
            .doOnComplete { loadData() }
            .doOnError(::setErrorViewState)
            .subscribe(LogEditHospitalIdSuccess(patientCaseId), IgnoreErrorForEdit)
            .let { disposables.add(it) }
    }

    fun findPatientNumber(
        raw: String,
        onFound: (PatientNumberMatcher.MatchResult.PatternFound) -> Unit,
        onNotFound: () -> Unit
    ) {
        // Throws rather than matching against no configs, so the caller must wait for the job to
        // load.
        val hospitalConfig =
            jobData.value?.hospitalEntity?.configs ?: throw UnexpectedException(
                "Hospital configs not found!, this should not be possible."
            )

        val result = hospitalNumberPattenFinder.findBestMatch(raw, hospitalConfig)
        // Results of any other kind call neither callback.
        if (result is PatientNumberMatcher.MatchResult.PatternFound) {
            onFound.invoke(result)
        } else if (result is PatientNumberMatcher.MatchResult.MatchNotFound) {
            reportPatternNotFoundUseCase(result.raw)
                .doOnSubscribe { readyLoading() }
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

    fun finishSpecialPatientCase(
        hospitalCaseId: Int,
        delivered: Boolean,
        qr: String? = null,
        manualCode: String? = null,
        notDeliver: String? = null
    ) {
        // Needs at least one of qr, manualCode or notDeliver, otherwise the call is silently
        // skipped.
        if (qr != null || manualCode != null || notDeliver != null) {
            finishSpecialPatientCaseUseCase(
                FinishSpecialPatientCaseUseCase.FinishCaseInput(
                    hospitalCaseId,
                    delivered,
                    qr,
                    manualCode,
                    notDeliver
                )
            )
                .doOnSubscribe {
                    readyLoading()
                }
                .doFinally {
                    loadData()
                }
                .subscribe(LogFinishCaseSuccess, ::setErrorViewState)
                .let {
                    disposables.add(it)
                }
        }
    }
}

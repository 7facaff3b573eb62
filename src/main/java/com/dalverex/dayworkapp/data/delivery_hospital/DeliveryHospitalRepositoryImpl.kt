/*
 * Exposes hospital delivery operations as RxJava streams built on ApiService. Each method follows
 * the same path. The Firebase token loader emits a token, and flatMap builds a request body and
 * calls one endpoint with requireData() of that token. The endpoint Single is passed through
 * mapSingleNetworkErrors() and subscribed on the io scheduler. A final step turns the response
 * into a result or an error. A failed response becomes a domain exception through
 * RawToEntityHospitalErrorMapper, built from the pair of error message and error code. The class
 * holds no mutable state of its own, so its methods need no particular call order.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull1
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import app.delivery.hospital.DeliveryHospitalAttendanceEntity
import app.delivery.hospital.DeliveryHospitalRepository
import app.delivery.hospital.EditPatientHospitalIdUseCase.Input as EditInformation
import app.delivery.hospital.FinishSpecialPatientCaseUseCase.Input as FinishCaseInput
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.PatientCaseUpdater.CaseUpdateResult
import app.network.error.ApiException2
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The error mapper is used by every method. The job mapper is used only in getJob, and the patient
 * case mapper only in getPatientCases.
 */
class DeliveryHospitalRepositoryImpl @Inject constructor(
    private val getUserFireBaseToken : FirebaseTokenLoader,
    private val schedulerProvider : SchedulerProvider,
    private val rawToEntityHospitalDeliveryJobMapper : RawToEntityHospitalDeliveryJobMapper,
    private val rawToEntityHospitalErrorMapper : RawToEntityHospitalErrorMapper,
    private val rawToEntityPatientCaseMapper : RawToEntityPatientCaseMapper,
    private val apiService: ApiService,
) : DeliveryHospitalRepository {

    /**
     * No request is built or sent until the returned Completable is subscribed and the token
     * loader emits. If loading the token fails, the stream ends with that error before any
     * endpoint is reached.
     */
    override fun cancelPatientCase(patientCaseId: Int) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeCaseState(
                    patientCaseId = patientCaseId,
                )

                // subscribeOn sits on the endpoint Single inside flatMap, so it moves only the
                // request subscription to the io scheduler and does not change where the token
                // loader is subscribed.
                apiService.cancelCase(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                // A response whose isSuccess() is false becomes an error. Message and code are
                // both read with safe calls, so a failed response with no error object still
                // reaches the mapper, as Pair(null, null).
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * Check-in and check-out share one endpoint and one request type. Only checkedInOutType tells
     * them apart, and it is taken from the id of the CheckedInState or CheckedOutState entity. A
     * null imageUrl is passed through as is.
     */
    override fun checkIn(
        transporterHospitalId : Int, imageUrl : String?
    ) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeHospitalDeliveryAttendanceState(
                    checkedInOutImage = imageUrl,
                    transporterHospitalId = transporterHospitalId,
                    checkedInOutType = DeliveryHospitalAttendanceEntity.AttendanceCheckedState.CheckedInState.id
                )

                apiService.checkInOutHospitalDelivery(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * Besides the check-out type id, this also fills previousAttendanceId, which may be null;
     * checkIn does not set that field.
     */
    override fun checkOut(
        transporterHospitalId : Int, imageUrl : String?, previousAttendanceId : Int?
    ) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeHospitalDeliveryAttendanceState(
                    checkedInOutImage = imageUrl,
                    transporterHospitalId = transporterHospitalId,
                    checkedInOutType = DeliveryHospitalAttendanceEntity.AttendanceCheckedState.CheckedOutState.id,
                    previousAttendanceId = previousAttendanceId
                )

                apiService.checkInOutHospitalDelivery(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * Claim, cancel and startSendingPatient differ only in the endpoint they call. Each sends a
     * RequestChangeCaseState holding just the case id.
     */
    override fun claimPatientCase(patientCaseId : Int) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeCaseState(
                    patientCaseId = patientCaseId,
                )

                apiService.claimCase(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * The appointment flag and the optional photo URI are copied unchanged into
     * RequestCreateSpecialPatientCase, with the URI going into imageUrl.
     */
    override fun createSpecialPatientCase(
        isPatientAppointment : Boolean, attachedPhotoUri : String?
    ) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val rcspc = RequestCreateSpecialPatientCase(
                    appointment = isPatientAppointment,
                    imageUrl = attachedPhotoUri
                )

                apiService.createSpecialPatientCase(
                    authToken.requireData(),
                    rcspc
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * The use case input is copied field by field: the case id becomes hospitalCaseID, the patient
     * hospital id becomes hospitalNumber, and the prefix type contributes its code as
     * medicalRecordTypeID.
     */
    override fun editPatientHospitalId(
        input : EditInformation
    ) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val id = RequestUpdatePatientHospitalId(
                    hospitalCaseID = input.patientCaseId,
                    hospitalNumber = input.patientHospitalId,
                    medicalRecordTypeID = input.patientHospitalPrefixType.code
                )

                apiService.updatePatientHospitalNumber(
                    authToken.requireData(),
                    id
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * finishCase reuses RequestChangeCaseState and also sets reviewRating from ratingPoint. The
     * rating is forwarded without any range check in this method.
     */
    override fun finishPatientCase(patientCaseId : Int, ratingPoint : Int) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeCaseState(
                    patientCaseId = patientCaseId, reviewRating = ratingPoint
                )

                apiService.finishCase(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * One RequestFinishSpecialPatientCase body feeds two endpoints: finishEscortPatientCase when
     * isEscortCase is true, and finishAdminEvaluationPatientCase otherwise. The manual code is
     * sent as referenceCode. The if expression is wrapped in parentheses so compose and
     * subscribeOn apply to whichever Single is chosen.
     */
    override fun finishSpecialPatientCase(
        input : FinishCaseInput
    ) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val rfspc = RequestFinishSpecialPatientCase(
                    hospitalCaseID = input.hospitalCaseID,
                    qrCode = input.qrCode,
                    referenceCode = input.manualCode,
                    note = input.note
                )

                (if (input.isEscortCase) apiService.finishEscortPatientCase(
                    authToken.requireData(),
                    rfspc
                )
                else apiService.finishAdminEvaluationPatientCase(
                    authToken.requireData(),
                    rfspc
                ))
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * The return type is inferred from the job mapper. Failure is judged by a non-null error
     * object rather than isSuccess(). The exception from the error mapper is thrown inside map,
     * and RxJava delivers it as onError.
     */
    override fun getJob() = getUserFireBaseToken().flatMap { authToken ->
        apiService.getHospitalDeliveryJob(
            authToken.requireData(),
        )
            .compose(mapSingleNetworkErrors())
            .subscribeOn(schedulerProvider.io())
    }.map { item ->
        if (item.error != null) throw rawToEntityHospitalErrorMapper.apply(
            Pair(
                item.error?.message, item.error?.code
            )
        )

        // The job sits under data.item. When callIfNotNull1 yields null, the elvis throws
        // UnexpectedException, so a response with neither an error nor a job still fails.
        callIfNotNull1(item.data?.item) {
            rawToEntityHospitalDeliveryJobMapper.apply(it)
        } ?: throw ApiException2.UnexpectedException(
            "Hospital delivery job not present!"
        )
    }

    /**
     * As in getJob, only a non-null error object counts as failure here; isSuccess() is not
     * consulted.
     */
    override fun getPatientCases() : Single<List<PatientCaseEntity>> =
        getUserFireBaseToken()
            .flatMap { authToken ->
                apiService.getCases(
                    authToken.requireData(),
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { item ->
                if (item.error != null) throw rawToEntityHospitalErrorMapper.apply(
                    Pair(
                        item.error?.message, item.error?.code
                    )
                )

                // Missing data or missing items gives an empty list instead of an error: a
                // response with data == null emits emptyList(). Otherwise each raw item is mapped
                // in its original order.
                item.data?.items?.map { rawToEntityPatientCaseMapper.apply(it) } ?: emptyList()
            }

    /**
     * Unlike the other write calls, this returns a CaseUpdateResult, so one specific failure can
     * come back as an ordinary value.
     */
    override fun prepareToSend(
        patientCaseId : Int, patientHospitalId : String
    ) : Single<CaseUpdateResult> =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val rpc = RequestPrepareCase(
                    hospitalCaseID = patientCaseId, hospitalNumber = patientHospitalId
                )

                apiService.prepareToSendCase(
                    authToken.requireData(),
                    rpc
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { item ->
                if (item.isSuccess()) CaseUpdateResult.PreparedToSendResult
                else {
                     // The mapped exception is inspected before anything is thrown, so its kind
                     // decides the outcome.
                     rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            item.error?.message, item.error?.code
                        )
                    ).let {
                         when (it) {
                             // If the mapper returns StorageQuotaException, the Single succeeds
                             // with the hospital id the caller passed. For example,
                             // prepareToSend(7, "H123") emits PatientHospitalIdNotMatched("H123").
                             // Any other mapped exception is thrown and reaches subscribers as
                             // onError.
                             ApiException2.StorageException.StorageQuotaException -> CaseUpdateResult.PatientHospitalIdNotMatched(patientHospitalId)

                             else -> throw it
                         }
                    }
                }
            }

    /**
     * The raw scanned barcode text is sent unchanged inside RequestReportPatternNotFound.
     */
    override fun reportPatternNotFound(rawBarcodeScanned : String) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val rprnf = RequestReportPatternNotFound(
                    rawBarcodeScanned = rawBarcodeScanned
                )

                apiService.reportPatternNotFound(
                    authToken.requireData(),
                    rprnf
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * resetState takes only the token, with no body. Because the token is loaded first, a token
     * failure means the endpoint is never called, and the Completable errors with that failure.
     */
    override fun resetStateWhenLogout() : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                apiService.resetState(
                    authToken.requireData(),
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }

    /**
     * This sends only the case id to sendCase. prepareToSend is the separate call that also
     * carries the patient hospital number.
     */
    override fun startSendingPatient(patientCaseId : Int) : Completable =
        getUserFireBaseToken()
            .flatMap { authToken ->
                val changeCaseState = RequestChangeCaseState(
                    patientCaseId = patientCaseId,
                )

                apiService.sendCase(
                    authToken.requireData(),
                    changeCaseState
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                // The same success rule applies here: a non-success response completes with the
                // mapped exception instead of completing normally.
                if (it.isSuccess()) Completable.complete() else Completable.error(
                    rawToEntityHospitalErrorMapper.apply(
                        Pair(
                            it.error?.message, it.error?.code
                        )
                    )
                )
            }
}

/*
 * Implements the work repository by turning each domain request into an ApiService call and each
 * response into a domain result, a stream or a store update. Most remote methods first get a
 * token, either from getUserFireBaseToken or from getUserOrAnonymousTokenUseCase, then run the API
 * call on the io scheduler through mapSingleNetworkErrors. The Boolean and entity methods mostly
 * treat a null data payload as failure and turn the response's error message and code into an
 * exception. Fetch methods write their results into in-memory stores or the work-unit subject, and
 * the matching retrieve methods stream those same holders, so a retrieve stream only sees new data
 * after a fetch has run. Job read status goes straight to the local database DAO.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.theme.addBearerPrefix
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.check_in_out.RequestFullTimeSendMoreDetailCheckInInfo
import com.dalverex.dayworkapp.data.check_in_out.RequestSendMoreDetailCheckInInfo
import com.dalverex.dayworkapp.data.check_in_out.RequestSendMoreDetailCheckOutInfo
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.search_job.SearchJobRequest
import com.dalverex.dayworkapp.data.work.leave.RawToEntityWorkLeaveExceptionMapper
import com.dalverex.dayworkapp.data.work.leave.RequestCancelUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestCheckUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestCreateUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestUpdateUserWorkLeave
import com.dalverex.dayworkapp.domain.user.FetchFirebaseTokenUseCase
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkHistoryEntity
import com.dalverex.dayworkapp.domain.work.GetWorkHistoryUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import com.dalverex.dayworkapp.domain.work.FetchWorkUnitsByBranchUseCase
import com.dalverex.dayworkapp.domain.work.WorkIdentifier
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUnitsByWorkBranchIdUseCase
import com.dalverex.dayworkapp.domain.work.CheckInOutState
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelGroupUserWork
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmGroupUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateGroupUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateUserWork
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import com.dalverex.dayworkapp.domain.work.register.InputRegisterGroupUserWork
import com.dalverex.dayworkapp.domain.work.register.InputRegisterUserWork

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import app.account.usecase.LanguageProvider
import app.attendance.checkinout.CheckInCheckOutState
import app.attendance.checkinout.CheckInOutRecord
import app.attendance.checkinout.ResultCheckedInOutStateEntity as CheckInOutStateResult
import app.attendance.checkinout.SendFullTimeDetailUseCase
import app.attendance.checkinout.SendMoreDetailUseCase
import app.filter.GetFilterUseCase
import app.network.error.ApiException2
import app.search.RecentSearchEntity
import app.work.FetchWorkUnits

/**
 * Because the class is scoped as a singleton, the work-unit subject below lives as long as that
 * scope and is shared by every caller that injects this repository.
 */
@Singleton
class WorkRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val apiService: ApiService,
    private val jobEntityStore: JobEntityStore,
    private val jobSearchStore: JobSearchStore,
    private val rawToEntitySearchJobMapper: RawToEntitySearchJobMapper,
    private val entityToRawFilterSettingMapper: EntityToRequestRemoteFilterSettingMapper,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val getUserOrAnonymousTokenUseCase: FetchFirebaseTokenUseCase,
    private val languageProvider: LanguageProvider,
    private val rawToEntityWorkMapper: RawToEntityWorkMapper,
    private val rawToEntityWorkHistoryMapper: RawToEntityWorkHistoryMapper,
    private val rawToEntityWorkUnitMapper: RawToEntityWorkUnitMapper,
    private val rawToEntityWorkCategoryMapper: RawToEntityWorkCategoryMapper,
    private val rawToEntityJobExceptionMapper: RawToEntityJobExceptionMapper,
    private val rawToEntityWorkLeaveExceptionMapper: RawToEntityWorkLeaveExceptionMapper,
    private val getFilterSettingUseCase: GetFilterUseCase,
    private val workCategoryStore: WorkCategoryStore,
    private val favoriteJobsEntityStore: FavoriteJobsEntityStore,
    private val appDatabase: AppDatabase,
) : WorkRepository {
    /**
     * Holds only the latest work-unit result published by fetchWorkUnitsByBranchId and replays it
     * to each new subscriber of retrieveWorkUnitsByWorkBranchId. The shown code never completes or
     * errors it, so those streams stay open. Each Output carries the branchId and workBranchId of
     * the request that produced it, and the retrieve side filters on them.
     */
    private var workUnitsOnSomeWorkBranch: BehaviorSubject<RetrieveWorkUnitsByWorkBranchIdUseCase.Output> = BehaviorSubject.create()

    /**
     * Appends to the cached job list when the method is called, not on subscription, because the
     * returned Completable is already complete. When the store holds no list yet, a new one is
     * started: a store with no list plus 20 jobs gives 20 items, and an existing 20 plus 20 more
     * gives 40. Duplicates are kept.
     */
    override fun appendJobStore(jobs: List<WorkEntity>): Completable {
        return (jobEntityStore.getValue() ?: mutableListOf()).apply {
            addAll(jobs)
            jobEntityStore.setValue(this)
        }.let {
            Completable.complete()
        }
    }

    /**
     * Cancels a whole work group. Success depends only on data being non-null, and the Boolean is
     * then always true. Callers therefore learn of failure only through the error channel, which
     * carries the exception built from the response's error message and code.
     */
    override fun cancelGroupUserWork(inputCancelGroupUserWork: InputCancelGroupUserWork): Single<Boolean> {
        // The token loader runs first and its result is unwrapped with requireData() as the
        // authorization argument. The request starts only after a token arrives, and a failed
        // token lookup ends the chain before any request is made.
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                // This subscribeOn applies to the API call inside flatMap, so the request runs on
                // io whatever thread delivered the token.
                apiService.cancelGroupUserWork(
                    RequestCancelGroupUserWork(inputCancelGroupUserWork.workGroupId),
                    it.requireData(),
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.map {
                // A response with data present counts as success even if error is also set; only a
                // missing data payload reaches the exception mapper. Throwing inside map turns
                // into onError on the returned Single.
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Cancels an overtime request by otId. This endpoint takes the token first and the request
     * body second, unlike most calls in this class. Whether the response completes or errors is
     * decided by its handleByCompletable.
     */
    override fun cancelOT(otEntity: OTEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.cancelOT(
                    it.requireData(),
                    RequestCancelOT(otEntity.otId)
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.flatMapCompletable { it.handleByCompletable() }
    }

    /**
     * Same shape as cancelGroupUserWork, for one user work; the request carries only
     * inputCancelUserWork.userWorkId.
     */
    override fun cancelUserWork(inputCancelUserWork: InputCancelUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.cancelUserWork(
                    RequestCancelUserWork(inputCancelUserWork.userWorkId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Cancels a leave by its userWorkLeaveID alone. The outcome comes from handleByCompletable,
     * not from the data-null check used by the Boolean methods.
     */
    override fun cancelWorkLeave(workLeaveEntity: WorkLeaveEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.cancelUserWorkLeave(
                    RequestCancelUserWorkLeave(
                        workLeaveEntity.userWorkLeaveID,
                    ),
                    it.requireData()
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { it.handleByCompletable() }
    }

    /**
     * Clocks a full-time registration in or out. The record's state echoes
     * targetCheckInCheckOutState as passed by the caller, while its id, processed time and
     * extra-info flag come from the server's result.
     */
    override fun checkInOutFullTime(
        fullTimeRegistrationId: Int,
        targetCheckInCheckOutType: Int,
        targetCheckInCheckOutState: CheckInOutState,
        lat: Double?,
        lng: Double?,
        attachedPhotoUri: String?,
        fullTimeAttendanceReferId: Int?,
    ): Single<CheckInOutRecord> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                // RequestFullTimeCheckInOut is built by position: registration id, type, photo
                // uri, lat, lng, refer id. lat and lng share a type, so swapping them would still
                // compile; keep this order in step with the request class.
                apiService.checkInOutFullTime(
                    RequestFullTimeCheckInOut(
                        fullTimeRegistrationId,
                        targetCheckInCheckOutType,
                        attachedPhotoUri,
                        lat,
                        lng,
                        fullTimeAttendanceReferId,
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.map {
                it.data?.let {
                    // userWorkId is filled from the server's fullTimeClockingID, not from
                    // fullTimeRegistrationId.
                    CheckInOutRecord(
                        userWorkId = it.resultCheckedInCheckedOut.fullTimeClockingID,
                        state = targetCheckInCheckOutState,
                        processedTime = it.resultCheckedInCheckedOut.checkedInCheckedOutTime,
                        additionalInfoRequired = it.resultCheckedInCheckedOut.additionalInfoRequired
                    )
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Checks in a regular user work. lat, lng and photo may be null and are sent as null. The
     * result always has state CheckIn and the userWorkId that was passed in, with time and
     * extra-info flag taken from the response.
     */
    override fun checkInUserWork(
        userWorkId: Int,
        lat: Double?,
        lng: Double?,
        attachedPhotoUri: String?,
    ): Single<CheckInOutStateResult> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.checkIn(
                    RequestCheckInUserWork(
                        checkedInLat = lat,
                        checkedInLng = lng,
                        userWorkID = userWorkId,
                        checkedInImageUrl = attachedPhotoUri
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.map {
                it.data?.let {
                    CheckInOutStateResult(
                        userWorkId = userWorkId,
                        state = CheckInCheckOutState.CheckIn,
                        processedTime = it.resultCheckedInCheckedOut.checkedInCheckedOutTime,
                        isAdditionalInfoRequired = it.resultCheckedInCheckedOut.additionalInfoRequired
                    )
                } ?: throw rawToEntityJobExceptionMapper.apply(
                    Pair(it.error?.message, it.error?.code)
                )
            }
    }

    /**
     * Mirror of checkInUserWork for check-out, and the result state is always CheckOut. Here the
     * request is built by position as lat, lng, userWorkId, photo, which must follow
     * RequestCheckOutUserWork's constructor order.
     */
    override fun checkOutUserWork(
        userWorkId: Int,
        lat: Double?,
        lng: Double?,
        attachedPhotoUri: String?,
    ): Single<CheckInOutStateResult> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.checkOut(
                    RequestCheckOutUserWork(
                        lat,
                        lng,
                        userWorkId,
                        attachedPhotoUri
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    CheckInOutStateResult(
                        userWorkId = userWorkId,
                        state = CheckInCheckOutState.CheckOut,
                        processedTime = it.resultCheckedInCheckedOut.checkedInCheckedOutTime,
                        isAdditionalInfoRequired = it.resultCheckedInCheckedOut.additionalInfoRequired
                    )
                } ?: throw rawToEntityJobExceptionMapper.apply(
                    Pair(it.error?.message, it.error?.code)
                )
            }
    }

    /**
     * Only the presence of data matters here: its content is dropped and a Placeholder is emitted.
     * A missing payload goes through the work-leave exception mapper, not the job mapper used by
     * the other methods.
     */
    override fun checkWorkLeaveByUserWorkID(userWorkID: Int): Single<Placeholder> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.checkUserWorkLeave(
                    RequestCheckUserWorkLeave(userWorkID),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data ?: throw (rawToEntityWorkLeaveExceptionMapper.apply(
                    Pair(it.error?.message, it.error?.code)
                ))
                // Reached only when data is non-null, because the elvis branch above throws.
                return@map Placeholder()
            }
    }

    /**
     * Runs the DAO delete on the calling thread; no scheduler or Rx wrapper is applied here.
     */
    override fun clearJobReadStatus() {
        appDatabase.jobReadStatusDao().deleteAllJobReadStatus()
    }

    /**
     * Empties the search results when called, not on subscription. The store is written only when
     * it holds a non-empty list; a null or already empty value is left as it is. Either way the
     * returned Completable is already complete.
     */
    override fun clearJobSearch(): Completable {
        return jobSearchStore.getValue()?.let {
            if (it.isNotEmpty()) {
                jobSearchStore.setValue(emptyList())
            }
            Completable.complete()
        } ?: run {
            Completable.complete()
        }
    }

    /**
     * Confirms a work group by workGroupId. Returns true when data is present; otherwise it fails
     * with the job mapper's exception.
     */
    override fun confirmGroupUserWork(inputConfirmGroupUserWork: InputConfirmGroupUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.confirmGroupUserWork(
                    RequestConfirmGroupUserWork(inputConfirmGroupUserWork.workGroupId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Confirms one user work by userWorkId, with the same data-present rule as
     * confirmGroupUserWork.
     */
    override fun confirmUserWork(inputConfirmUserWork: InputConfirmUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.confirmUserWork(
                    RequestConfirmUserWork(inputConfirmUserWork.userWorkId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Adds a favourite on the server only. favoriteJobsEntityStore is not updated, so
     * retrieveFavoriteWorks changes only after fetchFavoriteWorks runs again.
     */
    override fun createFavoriteWork(workId: Int): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.createFavoriteWork(
                    RequestCreateFavoriteWork(workId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Sends the work id and the given workGroupIds in one request. The list is passed unchanged,
     * so an empty or duplicated list reaches the server as is.
     */
    override fun createGroupUserWork(inputCreateGroupUserWork: InputCreateGroupUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.createGroupUserWork(
                    RequestCreateGroupUserWork(
                        workID = inputCreateGroupUserWork.workId,
                        workGroupIds = inputCreateGroupUserWork.workGroupIds
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Creates an overtime request with the token first. RequestCreateOT takes end time before
     * start time here: end, photo, reason, start, userWorkId. Keep that order in step with the
     * request class. No otId is sent, unlike updateOT.
     */
    override fun createOT(otEntity: OTEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.createOT(
                    it.requireData(),
                    RequestCreateOT(
                        otEntity.endDateTime,
                        otEntity.photoAttachedUri,
                        otEntity.otRequestReason,
                        otEntity.startDateTime,
                        otEntity.userWorkId,

                        )
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }.flatMapCompletable { it.handleByCompletable() }
    }

    /**
     * Registers interest in a work for the listed workUnitIds; the same data-present rule as the
     * other Boolean methods decides the result.
     */
    override fun createUserWork(inputCreateUserWork: InputCreateUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.createUserWork(
                    RequestCreateUserWork(
                        workID = inputCreateUserWork.workId,
                        workUnitIDs = inputCreateUserWork.workUnitIds
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Builds the leave request from the entity. A null workLeaveType sends a null code.
     * userWorkLeaveID is not sent here; updateWorkLeave sends it as its first field.
     */
    override fun createWorkLeave(workLeaveEntity: WorkLeaveEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.createUserWorkLeave(
                    RequestCreateUserWorkLeave(
                        workLeaveEntity.userWorkID,
                        workLeaveEntity.workUnitID,
                        workLeaveEntity.workGroupID,
                        workLeaveEntity.workID,
                        workLeaveEntity.workLeaveType?.code,
                        workLeaveEntity.workLeaveStart,
                        workLeaveEntity.workLeaveEnd,
                        workLeaveEntity.wholeTime,
                        workLeaveEntity.requestingRemark,
                        workLeaveEntity.imageURL,
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { it.handleByCompletable() }
    }

    /**
     * Takes workFavoriteId, which is a different id from the workId used by createFavoriteWork.
     * Like that method, it leaves the local favourites store unchanged.
     */
    override fun deleteFavoriteWork(workFavoriteId: Int): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.deleteFavoriteWork(
                    RequestDeleteFavoriteWork(workFavoriteId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }


    /**
     * Deletes one read-status row on the calling thread; no scheduler is applied.
     */
    override fun deleteJobReadStatusById(id: String) {
        appDatabase.jobReadStatusDao().deleteJobReadStatusById(id)
    }

    /**
     * Refreshes the favourites store with the signed-in token. A response without data or items
     * fails with UnhandledApiException, not with the job mapper's exception.
     */
    override fun fetchFavoriteWorks(): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getFavoritesWork(languageProvider.getAppLanguage(), it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.items?.map {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw ApiException2.UnhandledApiException(
                        it.error?.message,
                        it.error?.code
                    )
                }
            }
            .doOnSuccess {
                // On success the mapped list replaces the store's content, and ignoreElement then
                // drops it. Callers read it through retrieveFavoriteWorks.
                favoriteJobsEntityStore.setValue(it)
            }
            .doOnError {
                // Any failure, from the token, the request or a missing payload, stores an empty
                // list before the error reaches the caller. After a failed refresh the store holds
                // no favourites rather than stale ones.
                favoriteJobsEntityStore.setValue(emptyList())
            }
            .ignoreElement()
    }

    /**
     * Runs a search with the token from getUserOrAnonymousTokenUseCase, passed on as returned
     * without requireData. searchMode.value and the app language go into the request together with
     * the raw query.
     */
    override fun fetchJobSearch(query: String, searchMode: WorkIdentifier): Completable {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap {
                apiService.searchJob(
                    SearchJobRequest(
                        languageProvider.getAppLanguage(),
                        searchMode.value,
                        query
                    ), it
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnError {
                // A failed token lookup or request clears the search store, so retrieveJobSearch
                // stops showing results of an earlier query.
                jobSearchStore.setValue(emptyList())
                // The UnhandledApiException built here carries only the original message, with no
                // code.
                throw ApiException2.UnhandledApiException(it.message)
            }
            .flatMapCompletable {
                it.data?.let {

                    // Mapped items replace the search store, and a missing items list is stored as
                    // an empty list.
                    jobSearchStore.setValue(it.items?.map {
                        rawToEntitySearchJobMapper.apply(it)
                    } ?: run { emptyList() })
                    Completable.complete()
                } ?: run {
                    // A missing data payload ends with an error and leaves the search store
                    // untouched.
                    Completable.error(
                        ApiException2.UnhandledApiException(
                            it.error?.message,
                            it.error?.code
                        )
                    )
                }
            }
    }

    /**
     * Refreshes the category store. A missing data payload or items list stores an empty list and
     * still completes normally, unlike fetchJobSearch, which fails on missing data. Only a failed
     * token lookup or request fails, after the store is cleared.
     */
    override fun fetchWorkCategories(): Completable {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap {
                apiService.getWorkCategory(
                    it,
                    languageProvider.getAppLanguage()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnSuccess {

                it.data?.let {
                    workCategoryStore.setValue(it.items?.map {
                        rawToEntityWorkCategoryMapper.apply(it)
                    } ?: emptyList())
                } ?: run {
                    workCategoryStore.setValue(emptyList())
                }
            }
            .doOnError {
                workCategoryStore.setValue(emptyList())
                throw ApiException2.UnexpectedException(it.message)
            }
            .flatMapCompletable {
                // The response was already written to the store in doOnSuccess, so completion
                // carries nothing more.
                Completable.complete()
            }
    }

    /**
     * Publishes the work units of one work at one branch into workUnitsOnSomeWorkBranch instead of
     * returning them. A missing data, item or workUnits level, and any failure, publish
     * Output.empty(). Whether subscribers see those empty outputs depends on the branchId that
     * Output.empty() carries, because retrieveWorkUnitsByWorkBranchId filters on it.
     */
    override fun fetchWorkUnitsByBranchId(input: FetchWorkUnitsByBranchUseCase.FetchWorkUnitsInput): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkUnitsAuthenCase(
                    input.workId,
                    input.branchId,
                    languageProvider.getAppLanguage(),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .doOnSuccess { response ->

                response.data?.let { workUnitResponse ->
                    workUnitResponse.item?.let { item ->
                        item.workUnits?.let { workUnit ->
                            workUnitsOnSomeWorkBranch.onNext(
                                RetrieveWorkUnitsByWorkBranchIdUseCase.Output(
                                    workUnit.map {
                                        // Units are mapped one by one and keep server order.
                                        // registrable defaults to false when absent, and the
                                        // output is tagged with the request's branchId and
                                        // workBranchId so retrieve streams can match it.
                                        rawToEntityWorkUnitMapper.apply(it)
                                    },
                                    response.data?.item?.registrable ?: false,
                                    input.branchId,
                                    input.workBranchId
                                )
                            )
                        } ?: run {
                            // Only a null workUnits lands here. An empty but present list takes
                            // the branch above and gives an Output with no units that still
                            // carries the real ids.
                            workUnitsOnSomeWorkBranch.onNext(RetrieveWorkUnitsByWorkBranchIdUseCase.Output.empty())
                        }
                    } ?: workUnitsOnSomeWorkBranch.onNext(RetrieveWorkUnitsByWorkBranchIdUseCase.Output.empty())
                } ?: workUnitsOnSomeWorkBranch.onNext(RetrieveWorkUnitsByWorkBranchIdUseCase.Output.empty())
            }
            .doOnError {
                // Failures publish an empty output too, but the Completable still fails, because
                // doOnError does not consume the error.
                workUnitsOnSomeWorkBranch.onNext(RetrieveWorkUnitsByWorkBranchIdUseCase.Output.empty())
            }
            .ignoreElement()
    }

    /**
     * Loads full-time registered works. It only ever emits a list: a failed token lookup, failed
     * call or mapper error all become an empty list through onErrorReturn.
     */
    override fun getFullTimeRegisteredWorks(): Single<List<WorkEntity>> {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap {
                apiService.getFullTimeRegisteredWorks(languageProvider.getAppLanguage(), it)
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                // error is checked before data here, so a response carrying both gives an empty
                // list. This differs from the data-first rule used elsewhere.
                if (it.error != null) {
                    emptyList<WorkEntity>()
                } else if (it.data?.items != null) {
                    // The !! is safe only because the branch condition just saw the same
                    // expression non-null.
                    it.data?.items!!.map {
                        rawToEntityWorkMapper.apply(it)
                    }
                } else {
                    mutableListOf<WorkEntity>()
                }
            }
            .onErrorReturn {
                mutableListOf()
            }
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Loads one page of jobs under the current filter setting. The token and the setting are
     * fetched one after the other and paired, then the mapper builds the request from the setting
     * and pageNumber.
     */
    override fun getJobs(pageNumber: Int): Single<List<WorkEntity>> {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap { token ->
                getFilterSettingUseCase.execute(Placeholder())
                    .map { setting -> Pair(token, setting) }
            }.flatMap {
                val token = it.first
                    val setting = it.second
                    // If the token equals this fixed value once addBearerPrefix is applied, the
                    // unauthenticated works endpoint is used; any other token goes to getWorks.
                    // Both endpoints get the same request built from the setting and page.
                    if (token == "UIL6z5dSD9FLiHQDnzaQfgg0kADWUoNfMSGODzihze5STxCUht2Pbn2ArjU87vKO5dJ6HXW06IEjOzg0i0eZqDZv3ZX97rG7h4irW4X2vCuPZPV1XHjgGCr".addBearerPrefix()) {
                        apiService.getWorksUnAuthentication(
                            entityToRawFilterSettingMapper.apply(setting, pageNumber),
                            token
                        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
                    } else {
                        apiService.getWorks(entityToRawFilterSettingMapper.apply(setting, pageNumber), token)
                            .compose(mapSingleNetworkErrors())
                            .subscribeOn(schedulerProvider.io())
                    }
            }
            .map {
                // Missing data or items fails with UnhandledApiException, so an empty page must
                // arrive as an empty items list, not a null one.
                it.data?.items?.map {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw ApiException2.UnhandledApiException(
                        it.error?.message,
                        it.error?.code
                    )
                }
            }
    }

    /**
     * Always emits a list. Missing items gives an empty list, and the exception thrown for a
     * missing payload is caught at once by onErrorReturn, as are token and network failures.
     * Callers cannot tell a failure from having no registrations.
     */
    override fun getRegisteredWorks(): Single<List<WorkEntity>> {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap {
                apiService.getRegisteredWorks(languageProvider.getAppLanguage(), it)
                    .compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let { workResponse ->
                    workResponse.items?.map {
                        rawToEntityWorkMapper.apply(it)
                    } ?: run {
                        emptyList()
                    }
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
            .onErrorReturn {
                mutableListOf()
            }
    }

    /**
     * Fetches a work without consulting either token source. A branchId of -1 is sent as null:
     * getWork(12, -1) asks for work 12 with no branch, while getWork(12, 3) asks for branch 3. The
     * request, including the language, is built when the method is called.
     */
    override fun getWork(workId: Int, branchId: Int): Single<WorkEntity> {
        return apiService.getWork(
            JobRequest(workId, branchId.takeIf { it != -1 }, languageProvider.getAppLanguage()),
            "Bearer UIL6z5dSD9FLiHQDnzaQfgg0kADWUoNfMSGODzihze5STxCUht2Pbn2ArjU87vKO5dJ6HXW06IEjOzg0i0eZqDZv3ZX97rG7h4irW4X2vCuPZPV1XHjgGCr"
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            .map {
                it.data?.item?.let { workResponse ->
                    rawToEntityWorkMapper.apply(workResponse)
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Same request and -1 branch rule as getWork, but authorized with the signed-in token. The
     * request is built only after the token arrives, so the language is read at subscription time.
     */
    override fun getWorkAuthenCase(workId: Int, branchId: Int): Single<WorkEntity> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkAuthenCase(
                    JobRequest(
                        workId,
                        branchId.takeIf { it != -1 },
                        languageProvider.getAppLanguage()
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.item?.let {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Returns categories directly without touching workCategoryStore. A missing data payload or
     * items list gives an empty list; only a failed token lookup or request fails. It is not an
     * override, so callers need this concrete type.
     */
    fun getWorkCategoryList(): Single<List<WorkCategoryEntity>> {
        return getUserOrAnonymousTokenUseCase.execute(Placeholder())
            .flatMap {
                apiService.getWorkCategory(
                    it,
                    languageProvider.getAppLanguage()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.map {
                it.data?.items?.map {
                    rawToEntityWorkCategoryMapper.apply(it)
                } ?: run {
                    emptyList()
                }
            }
    }

    /**
     * Fetches history for a date range and period type. The token comes through the invoke()
     * extension rather than execute(Placeholder()).
     */
    override fun getWorkHistory(input: GetWorkHistoryUseCase.GetWorkHistoryInput): Single<List<WorkHistoryEntity>> {
        return getUserOrAnonymousTokenUseCase
            .invoke()
            .flatMap {
                apiService.getWorkHistoryByRangeAndPeriodType(
                    RequestWorkHistoryByRangeAndPeriodType(
                        input.workPeriod.value,
                        languageProvider.getAppLanguage(),
                        input.startDatetime,
                        input.endDatetime
                    ),
                    it
                )
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.map { workPeriodResponse ->
                val pictReminds = input.workPeriod.value
                workPeriodResponse.data?.let {
                        return@map it.items?.map { workHistory ->
                            workHistory
                                .apply {
                                    // Stamps every raw item with the requested period value before
                                    // mapping, changing the response objects in place. With
                                    // workPeriod value 2, each item's workPeriodID becomes 2
                                    // whatever the server sent in that field.
                                    workPeriodID = pictReminds
                                }.let {
                                    rawToEntityWorkHistoryMapper.apply(it)
                                }
                        } ?: run {
                            emptyList()
                        }
                } ?: run {
                    // A missing data payload becomes the job mapper's exception; return@map with
                    // throw simply throws.
                    return@map throw rawToEntityJobExceptionMapper.apply(
                        Pair(workPeriodResponse.error?.message, workPeriodResponse.error?.code)
                    )
                }

            }
    }

    /**
     * Loads a WorkEntity for one work unit id in the app language with the signed-in token. A
     * missing item fails with the job mapper's exception.
     */
    override fun getWorkUnitByWorkUnitId(workUnitId: Int): Single<WorkEntity> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkUnitByWorkUnitId(
                    workUnitId,
                    languageProvider.getAppLanguage(),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.item?.let {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    override fun getWorkUnitOrGroupByWorkUnitIDs(
        workUnitIDs: List<Int>,
        workGroupIDs: List<Int>,
    ): Single<WorkEntity> {
        // The request, app language included, is built when the method is called, not when the
        // Single is subscribed. A language change between the two is not picked up.
        val workUnitOrGroupMultipleIDsRequest = WorkUnitOrGroupMultipleIDsRequest(
            workUnitIDs,
            workGroupIDs,
            languageProvider.getAppLanguage()
        )
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkUnitOrGroupByWorkUnitOrGroupIDs(
                    workUnitOrGroupMultipleIDsRequest,
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.item?.let {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Uses the same endpoint as fetchWorkUnitsByBranchId but returns the units instead of
     * publishing them, and a missing list fails instead of giving an empty output. The final
     * subscribeOn(compute) moves subscription of the chain to compute, while the API call itself
     * still subscribes on io.
     */
    override fun getWorkUnitsByBranchIdAuthenCase(
        input: FetchWorkUnits.Input,
    ): Single<FetchWorkUnits.Output> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkUnitsAuthenCase(
                    input.workId,
                    input.branchId,
                    languageProvider.getAppLanguage(),
                    it.requireData()
                ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
            }
            .map {
                // Only a null data, item or workUnits is an error; an empty list gives an Output
                // with no units. registrable defaults to false.
                it.data?.item?.workUnits?.let { workUnits ->
                    FetchWorkUnits.Output(
                        workUnits.map {
                            rawToEntityWorkUnitMapper.apply(it)
                        },
                        it.data?.item?.registrable ?: false
                    )
                } ?: throw rawToEntityJobExceptionMapper.apply(
                    Pair(it.error?.message, it.error?.code)
                )
            }
            .subscribeOn(schedulerProvider.compute())
    }

    /**
     * Loads the WorkEntity for a work group in the app language. A missing item fails with the job
     * mapper's exception.
     */
    override fun getWorkUnitsByWorkGroupId(workGroupId: Int): Single<WorkEntity> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getWorkUnitsByWorkGroupId(
                    workGroupId,
                    languageProvider.getAppLanguage(),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.item?.let {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                }
            }
    }

    /**
     * Returns favourites directly with the same error rule as fetchFavoriteWorks, but leaves
     * favoriteJobsEntityStore unchanged. It is not an override.
     */
    fun getWorksFavorite(): Single<List<WorkEntity>> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.getFavoritesWork(languageProvider.getAppLanguage(), it.requireData())
                    .compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.items?.map {
                    rawToEntityWorkMapper.apply(it)
                } ?: run {
                    throw ApiException2.UnhandledApiException(
                        it.error?.message,
                        it.error?.code
                    )
                }
            }
    }

    /**
     * Registers for a full-time unit, with the token as the first endpoint argument. The
     * response's isSuccess() is checked first, and only then does handleByCompletable decide the
     * outcome. Otherwise the job mapper's exception is emitted.
     */
    override fun registerFullTime(fullTimeUnitId: Int): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.registerFullTimeJob(
                    it.requireData(),
                    RequestRegisterOrUnregisterFullTimeJob(fullTimeUnitId)
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.flatMapCompletable {
                if (it.isSuccess()) {
                    it.handleByCompletable()
                } else Completable.error(
                    rawToEntityJobExceptionMapper
                        .apply(
                            Pair(it.error?.message, it.error?.code)
                        )
                )
            }
    }

    /**
     * Registers a work group by workGroupId; true when data is present, mapped exception
     * otherwise.
     */
    override fun registerGroupUserWork(inputRegisterGroupUserWork: InputRegisterGroupUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.registerGroupUserWork(
                    RequestRegisterGroupUserWork(inputRegisterGroupUserWork.workGroupId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(Pair(it.error?.message, it.error?.code))
                }
            }
    }

    /**
     * Registers one user work by userWorkId under the same data-present rule.
     */
    override fun registerUserWork(inputRegisterUserWork: InputRegisterUserWork): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.registerUserWork(
                    RequestRegisterUserWork(inputRegisterUserWork.userWorkId),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map {
                it.data?.let {
                    true
                } ?: run {
                    throw rawToEntityJobExceptionMapper.apply(Pair(it.error?.message, it.error?.code))
                }
            }
    }

    /**
     * Replaces the cached jobs when called, using a new mutable copy of jobs. Later appendJobStore
     * calls extend that copy, not the caller's list.
     */
    override fun replaceJobStore(jobs: List<WorkEntity>): Completable {
        jobEntityStore.setValue(jobs.toMutableList())
        return Completable.complete()
    }

    /**
     * Streams whatever fetchFavoriteWorks last stored, including the empty list written after a
     * failed fetch.
     */
    override fun retrieveFavoriteWorks(): Flowable<List<WorkEntity>> {
        return favoriteJobsEntityStore.retrieve()
    }

    /**
     * Streams the read-status rows from the database, subscribed on io.
     */
    override fun retrieveJobReadStatus(): Flowable<List<JobReadStatus>> {
        return appDatabase.jobReadStatusDao()
            .retrieveJobReadStatus()
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Streams what fetchJobSearch or clearJobSearch last wrote.
     */
    override fun retrieveJobSearch(): Flowable<List<RecentSearchEntity>> {
        return jobSearchStore.retrieve()
    }

    /**
     * Streams what fetchWorkCategories last wrote, including the empty list stored on failure or
     * missing data.
     */
    override fun retrieveWorkCategories(): Flowable<List<WorkCategoryEntity>> {
        return workCategoryStore.retrieve()
    }

    /**
     * A subscriber gets the latest published output at once, then each later one, but only for
     * input.branchId. Within that branch, an output for another workBranchId is replaced by
     * Output.empty(). After a publish for branch 5 and workBranchId 9, a request for branch 5 and
     * workBranchId 7 gets an empty output, while branch 6 gets nothing until a branch-6 publish.
     */
    override fun retrieveWorkUnitsByWorkBranchId(input: RetrieveWorkUnitsByWorkBranchIdUseCase.Input): Flowable<RetrieveWorkUnitsByWorkBranchIdUseCase.Output> {
        return workUnitsOnSomeWorkBranch
            .filter { it.branchId == input.branchId }
            .map {
                // LATEST further down keeps only the newest output when a subscriber lags.
                if (it.workBranchId == input.workBranchId) it
                else RetrieveWorkUnitsByWorkBranchIdUseCase.Output.empty()
            }
            .subscribeOn(schedulerProvider.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Each emitted list is copied with toList, so subscribers get a read-only snapshot instead of
     * the store's mutable list.
     */
    override fun retrieveWorks(): Flowable<List<WorkEntity>> {
        return jobEntityStore.retrieve()
            .map { it.toList() }
    }

    /**
     * Sends the extra detail for a full-time check-in or check-out. FullTimeSendMoreDetailMapper
     * turns the response into completion or an error.
     */
    override fun sendFullTimeMoreDetailCheckInCheckOut(input: SendFullTimeDetailUseCase.Input): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.sendMoreFullTimeDetailCheckInCheckOut(
                    RequestFullTimeSendMoreDetailCheckInInfo(
                        input.fullTimeAttendanceId,
                        input.detail
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable(FullTimeSendMoreDetailMapper)
    }

    /**
     * The Boolean emitted is input.didOTRequestProcess, passed through from the caller once the
     * request completes; it is not a value from the server. The response goes through the same
     * FullTimeSendMoreDetailMapper as the full-time call.
     */
    override fun sendMoreDetailCheckIn(input: SendMoreDetailUseCase.Input): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.sendMoreDetailCheckIn(
                    RequestSendMoreDetailCheckInInfo(
                        input.userWorkId,
                        input.detail
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable(FullTimeSendMoreDetailMapper).toSingleDefault(input.didOTRequestProcess)
    }

    /**
     * Check-out counterpart of sendMoreDetailCheckIn; it also emits the caller's
     * didOTRequestProcess once the request completes.
     */
    override fun sendMoreDetailCheckOut(input: SendMoreDetailUseCase.Input): Single<Boolean> {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.sendMoreDetailCheckOut(
                    RequestSendMoreDetailCheckOutInfo(
                        input.userWorkId,
                        input.detail
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable(FullTimeSendMoreDetailMapper).toSingleDefault(input.didOTRequestProcess)
    }

    /**
     * Inserts the rows on the calling thread and returns the DAO's result array unchanged.
     */
    override fun setJobReadStatus(jobsReadStatus: List<JobReadStatus>): Array<Long> {
        return appDatabase.jobReadStatusDao().insertJobsReadStatus(jobsReadStatus)
    }

    /**
     * Mirror of registerFullTime with the same request type. isSuccess() is checked first, then
     * handleByCompletable; otherwise the job mapper's exception is emitted.
     */
    override fun unregisterFUllTime(fullTimeUnitId: Int): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.unregisterFullTimeJob(
                    it.requireData(),
                    RequestRegisterOrUnregisterFullTimeJob(fullTimeUnitId)
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable {
                if (it.isSuccess()) {
                    it.handleByCompletable()
                } else Completable.error(
                    rawToEntityJobExceptionMapper.apply(
                        Pair(it.error?.message, it.error?.code)
                    )
                )
            }
    }

    /**
     * Like createOT, with the token first and the same end-before-start order, but otId is sent
     * last to name the request to change.
     */
    override fun updateOT(otEntity: OTEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.updateOT(
                    it.requireData(),
                    RequestUpdateOT(
                        otEntity.endDateTime,
                        otEntity.photoAttachedUri,
                        otEntity.otRequestReason,
                        otEntity.startDateTime,
                        otEntity.userWorkId,
                        otEntity.otId
                    )
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { it.handleByCompletable() }

    }

    /**
     * Like createWorkLeave, with userWorkLeaveID sent first to name the leave to change. A null
     * workLeaveType again sends a null code.
     */
    override fun updateWorkLeave(workLeaveEntity: WorkLeaveEntity): Completable {
        return getUserFireBaseToken.execute(Placeholder())
            .flatMap {
                apiService.updateUserWorkLeave(
                    RequestUpdateUserWorkLeave(
                        workLeaveEntity.userWorkLeaveID,
                        workLeaveEntity.userWorkID,
                        workLeaveEntity.workUnitID,
                        workLeaveEntity.workGroupID,
                        workLeaveEntity.workID,
                        workLeaveEntity.workLeaveType?.code,
                        workLeaveEntity.workLeaveStart,
                        workLeaveEntity.workLeaveEnd,
                        workLeaveEntity.wholeTime,
                        workLeaveEntity.requestingRemark,
                        workLeaveEntity.imageURL,
                    ),
                    it.requireData()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { it.handleByCompletable() }
    }
}

package com.dalverex.dayworkapp.domain.work

import app.attendance.checkinout.CheckInOutRecord
import app.attendance.checkinout.ResultCheckedInOutStateEntity as CheckInOutStateResult
import app.attendance.checkinout.SendFullTimeDetailUseCase.Input as SendFullTimeDetailInput
import app.attendance.checkinout.SendMoreDetailUseCase.Input as SendMoreDetailInput
import app.search.RecentSearchEntity
import app.work.FetchWorkUnits
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.work.JobReadStatus
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelGroupUserWork
import com.dalverex.dayworkapp.domain.work.cancel.InputCancelUserWork
import com.dalverex.dayworkapp.domain.work.register.InputRegisterGroupUserWork
import com.dalverex.dayworkapp.domain.work.register.InputRegisterUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmGroupUserWork
import com.dalverex.dayworkapp.domain.work.confirm.InputConfirmUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateGroupUserWork
import com.dalverex.dayworkapp.domain.work.create.InputCreateUserWork
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Work data source. Methods returning Completable fill a local store that the matching retrieve
 * method exposes as a Flowable; Single methods return their result directly.
 */
interface WorkRepository {
    // ==================== Work Operations ====================
    /** Get works by page */
    fun getJobs(page: Int): Single<List<WorkEntity>>

    /** Get work by work ID and work unit ID */
    fun getWork(workId: Int, workUnitId: Int): Single<WorkEntity>

    // ==================== Full-Time Registration ====================
    /** Register for full-time work unit */
    fun registerFullTime(workUnitId: Int): Completable

    /** Unregister from full-time work unit */
    fun unregisterFUllTime(workUnitId: Int): Completable

    /** Check-in or check-out for full-time job */
    fun checkInOutFullTime(
        fullTimeRegistrationId: Int,
        checkInCheckOutTypeId: Int,
        isCheckIn: CheckInOutState,
        lat: Double?,
        lng: Double?,
        photoUri: String?,
        attendanceReferId: Int?,
    ): Single<CheckInOutRecord>

    // ==================== Work Leave ====================
    /** Check work leave by user work ID */
    fun checkWorkLeaveByUserWorkID(userWorkId: Int): Single<Placeholder>

    // ==================== Work Categories ====================
    /** Fetch work categories */
    fun fetchWorkCategories(): Completable

    /** Get works for a specific branch with authentication using Input wrapper */
    fun getWorkUnitsByBranchIdAuthenCase(input: FetchWorkUnits.Input): Single<FetchWorkUnits.Output>

    // ==================== Favorite Works ====================
    /** Fetch favorite works */
    fun fetchFavoriteWorks(): Completable

    /** Retrieve works */
    fun retrieveWorks(): Flowable<List<WorkEntity>>

    // ==================== Job Search ====================
    /** Retrieve job search queries */
    fun retrieveJobSearch(): Flowable<List<RecentSearchEntity>>

    /** Fetch job search by query and identifier */
    fun fetchJobSearch(query: String, identifier: WorkIdentifier): Completable

    /** Clear job search history */
    fun clearJobSearch(): Completable

    // ==================== Work History ====================

    fun getWorkHistory(input: GetWorkHistoryUseCase.GetWorkHistoryInput): Single<List<WorkHistoryEntity>>


    // ==================== Create/Update Favorite ====================
    /** Create favorite work */
    fun createFavoriteWork(workId: Int): Single<Boolean>

    /** Delete favorite work */
    fun deleteFavoriteWork(workId: Int): Single<Boolean>

    // ==================== Fetch Works by Branch ID ====================
    /** Fetch work units by work branch ID */
    fun fetchWorkUnitsByBranchId(input: FetchWorkUnitsByBranchUseCase.FetchWorkUnitsInput): Completable

    /** Retrieve work units by work branch ID input */
    fun retrieveWorkUnitsByWorkBranchId(input: RetrieveWorkUnitsByWorkBranchIdUseCase.Input): Flowable<RetrieveWorkUnitsByWorkBranchIdUseCase.Output>

    /** Get work units by work group ID */
    fun getWorkUnitsByWorkGroupId(workGroupId: Int): Single<WorkEntity>

    // ==================== Group User Work ====================
    /** Confirm a group user work */
    fun confirmGroupUserWork(input: InputConfirmGroupUserWork): Single<Boolean>

    /** Create a group user work */
    fun createGroupUserWork(input: InputCreateGroupUserWork): Single<Boolean>

    /** Cancel a group user work */
    fun cancelGroupUserWork(input: InputCancelGroupUserWork): Single<Boolean>

    /** Register a group user work */
    fun registerGroupUserWork(input: InputRegisterGroupUserWork): Single<Boolean>

    // ==================== Single User Work ====================
    /** Create a single user work */
    fun createUserWork(input: InputCreateUserWork): Single<Boolean>

    /** Cancel a single user work */
    fun cancelUserWork(input: InputCancelUserWork): Single<Boolean>

    /** Confirm single work */
    fun confirmUserWork(input: InputConfirmUserWork): Single<Boolean>

    /** Register a single user work */
    fun registerUserWork(input: InputRegisterUserWork): Single<Boolean>

    // ==================== OT ====================
    /** Create OT work */
    fun createOT(otEntity: OTEntity): Completable

    /** Cancel OT work */
    fun cancelOT(otEntity: OTEntity): Completable

    /** Update OT work */
    fun updateOT(otEntity: OTEntity): Completable

    // ==================== Work Leave ====================
    /** Create work leave */
    fun createWorkLeave(workLeave: WorkLeaveEntity): Completable

    /** Update work leave */
    fun updateWorkLeave(workLeave: WorkLeaveEntity): Completable

    /** Cancel work leave */
    fun cancelWorkLeave(workLeave: WorkLeaveEntity): Completable

    // ==================== Job Store ====================
    /** Append jobs to store */
    fun appendJobStore(jobs: List<WorkEntity>): Completable

    /** Replace job store with new jobs */
    fun replaceJobStore(jobs: List<WorkEntity>): Completable

    // ==================== Work Unit by ID ====================
    /** Get work unit by ID */
    fun getWorkUnitByWorkUnitId(workUnitId: Int): Single<WorkEntity>

    /** Get work unit or group by work unit IDs and work group IDs */
    fun getWorkUnitOrGroupByWorkUnitIDs(workUnitIDs: List<Int>, workGroupIDs: List<Int>): Single<WorkEntity>

    /** Get work authentication case */
    fun getWorkAuthenCase(workId: Int, workUnitId: Int): Single<WorkEntity>

    // ==================== Job Read Status ====================
    /** Set job read status; returns an array of IDs. */
    fun setJobReadStatus(workReadStatus: List<JobReadStatus>): Array<Long>

    /** Delete job read status by ID */
    fun deleteJobReadStatusById(id: String)

    /** Retrieve job read status */
    fun retrieveJobReadStatus(): Flowable<List<JobReadStatus>>

    /** Clear job read status */
    fun clearJobReadStatus()

    // ==================== Registered Works ====================
    /** Get registered works */
    fun getRegisteredWorks(): Single<List<WorkEntity>>

    /** Get full-time registered works */
    fun getFullTimeRegisteredWorks(): Single<List<WorkEntity>>

    // ==================== Check-In/Check-Out User Work ====================
    /** Check-in for user work */
    fun checkInUserWork(userWorkId: Int, lat: Double?, lng: Double?, imagePath: String?): Single<CheckInOutStateResult>

    /** Check-out for user work */
    fun checkOutUserWork(userWorkId: Int, lat: Double?, lng: Double?, imagePath: String?): Single<CheckInOutStateResult>

    /** Send more detail check-in */
    fun sendMoreDetailCheckIn(input: SendMoreDetailInput): Single<Boolean>

    /** Send more detail check-out */
    fun sendMoreDetailCheckOut(input: SendMoreDetailInput): Single<Boolean>

    /** Send more detail check-in/check-out */
    fun sendFullTimeMoreDetailCheckInCheckOut(input: SendFullTimeDetailInput): Completable

    // ==================== Work Categories ====================
    /** Retrieve work categories */
    fun retrieveWorkCategories(): Flowable<List<WorkCategoryEntity>>

    // ==================== Favorite Works ====================
    /** Retrieve favorite works */
    fun retrieveFavoriteWorks(): Flowable<List<WorkEntity>>
}

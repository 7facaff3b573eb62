package com.dalverex.dayworkapp.domain.work

import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity

/**
 * The work unit entity and failed remark are var, so they can be set after construction. The
 * check-in and check-out times and coordinates may be null even when the matching flag is set.
 */
data class UserWorkEntity(
        val mUserWorkId: Int,
        val mWorkUnitId: Int,
        val mWorkId: Int,
        val mUserWorkState: Int,
        val mOTEntity: OTEntity,
        val mWorkLeaveEntity: WorkLeaveEntity,
        val mRejectedRemark: String? = null,
        val mDidCheckedIn: Boolean,
        val mCheckInDateTime: String?,
        val mCheckInLat: Double?,
        val mCheckInLng: Double?,
        val mDidCheckedOut: Boolean,
        val mCheckOutDateTime: String?,
        val mCheckOutLat: Double?,
        val mCheckOutLng: Double?,
        val mCreatedAt: String?,
        var mWorkUnitEntity: WorkUnitEntity? = null,
        var mFailedRemark: String? = null,
        val mCanceledRemark: String? = null,
        val interviewDatetimeLabel: String,
)

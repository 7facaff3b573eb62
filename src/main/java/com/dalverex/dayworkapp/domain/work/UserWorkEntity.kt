/*
 * Holds one user's assignment to a work unit: ids, an integer state code, an OTEntity, leave
 * details, check-in/out flags, times as strings and coordinates, plus remarks. workUnitEntity and
 * failedRemark are var, so they can be filled in after construction.
 */
package com.dalverex.dayworkapp.domain.work

import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveEntity

data class UserWorkEntity(
        val userWorkId: Int,
        val workUnitId: Int,
        val workId: Int,
        val userWorkState: Int,
        val overtimeEntity: OTEntity,
        val workLeaveEntity: WorkLeaveEntity,
        val rejectedRemark: String? = null,
        val didCheckedIn: Boolean,
        val checkInDateTime: String?,
        val checkInLat: Double?,
        val checkInLng: Double?,
        val didCheckedOut: Boolean,
        val checkOutDateTime: String?,
        val checkOutLat: Double?,
        val checkOutLng: Double?,
        val createdAt: String?,
        var workUnitEntity: WorkUnitEntity? = null,
        var failedRemark: String? = null,
        val canceledRemark: String? = null,
        val interviewDatetimeLabel: String,
)

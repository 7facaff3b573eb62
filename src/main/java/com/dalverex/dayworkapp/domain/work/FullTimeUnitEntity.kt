/*
 * Immutable snapshot of a full-time work unit: its state, branch and attendance state, nullable
 * registration and attendance ids, and whether check-in or check-out needs a photo.
 */
package com.dalverex.dayworkapp.domain.work

data class FullTimeUnitEntity(
    val fullTimeUnitId: Int,
    val fullTimeRegistrationId: Int?,
    val fullTimeUnitState: FullTimeUnitState,
    val branchEntity: BranchEntity,
    val fullTimeAttendanceState: CheckInOutState,
    val fullTimeAttendanceId: Int?,
    val isPhotoRequiredWhenPerformingCheckInCheckOut: Boolean
)

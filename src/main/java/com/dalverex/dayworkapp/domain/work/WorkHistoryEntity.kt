/*
 * Immutable record of one work history entry, with its ids, name, company picture, check-in and
 * check-out times, schedule, creation time, location type and verification flag. Branch, workUnit,
 * fullTimeWorkUnit and outsideWorkLocation are all nullable, so an entry can carry any of them or
 * none. Times are kept as strings whose format is not fixed here.
 */
package com.dalverex.dayworkapp.domain.work

data class WorkHistoryEntity(val workID: Int,
                             val workUnitID: Int,
                             val userWorkID: Int,
                             val workStatusID: Int,
                             val workPeriodID: Int?,
                             val name: String,
                             val companyPicture: String,
                             val checkedInAt: String?,
                             val checkedOutAt: String?,
                             val startTime: String,
                             val endTime: String,
                             val branch: BranchEntity?,
                             val workUnit: WorkUnitEntity?,
                             val fullTimeWorkUnit: FullTimeHistoryUnitEntity?,
                             val createdAt: String,
                             val workLocationType: WorkLocationType,
                             val outsideWorkLocation: OutsideWorkLocation?,
                             val isVerifiedByDW: Boolean)

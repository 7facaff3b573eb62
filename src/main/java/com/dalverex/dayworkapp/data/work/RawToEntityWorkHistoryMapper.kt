/*
 * Converts a WorkHistoryRaw network record into a WorkHistoryEntity as an RxJava Function. Plain
 * fields are copied straight across, and nested branch, work unit and full-time unit objects go to
 * injected mappers. The work period and the workAtID code decide how some fields are filled, and
 * missing optional flags fall back to defaults.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import com.dalverex.dayworkapp.domain.work.WorkHistoryEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkTab

import io.reactivex.functions.Function

class RawToEntityWorkHistoryMapper @Inject constructor(
    private val rawToEntityWorkUnitMapper: RawToEntityWorkUnitMapper,
    private val rawToEntityFullTimeHistoryUnitMapper: RawToEntityFullTimeHistoryUnitMapper,
    private val rawToEntityBranchMapper: RawToEntityBranchMapper,
) : Function<WorkHistoryRaw, WorkHistoryEntity> {

    override fun apply(item: WorkHistoryRaw): WorkHistoryEntity {
        return WorkHistoryEntity(
            workID = item.workID,
            workUnitID = item.workUnitID,
            userWorkID = item.userWorkID,
            workStatusID = item.workStatusID,
            workPeriodID = item.workPeriodID,
            name = item.name,
            companyPicture = item.companyPicture,
            checkedInAt = item.checkedInAt,
            checkedOutAt = item.checkedOutAt,
            startTime = item.startTime,
            endTime = item.endTime,
            // The branch comes from a different source depending on the work period
            branch = when (item.workPeriodID) {
                WorkTab.UpcomingTab.value -> item.branch?.let { rawToEntityBranchMapper.apply(it) }
                // In the history period the branch is read from the full-time unit's nested
                // branch, so a history record without a full-time unit gets a null branch even
                // when item.branch is set. Any period code other than upcoming or history also
                // yields null.
                WorkTab.HistoryTab.value -> item.fullTimeUnit?.branch?.let { rawToEntityBranchMapper.apply(it) }
                else -> null
            },
            workUnit = item.workUnit?.let { rawToEntityWorkUnitMapper.apply(it) },
            fullTimeWorkUnit = item.fullTimeUnit?.let { rawToEntityFullTimeHistoryUnitMapper.apply(it) },
            createdAt = item.createdAt,
            workLocationType = when (item.workAtID) {
                // A null code, or any code matching none of the three known types, is kept as
                // Nowhere carrying the raw code, with null stored as 0.
                WorkLocationType.OnsiteType.value -> WorkLocationType.OnsiteType
                WorkLocationType.RemoteType.value -> WorkLocationType.RemoteType
                WorkLocationType.AnywhereType.value -> WorkLocationType.AnywhereType
                else -> WorkLocationType.Nowhere(item.workAtID ?: 0)
            },
            outsideWorkLocation = callIfNotNull2(item.lat, item.lng, ::OutsideWorkLocation),
            isVerifiedByDW = item.isVerifiedByDW ?: false
        )
    }
}

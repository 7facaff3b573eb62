/*
 * Maps a raw WorkUnit into a WorkUnitEntity, passing nested region, user work, work group and
 * branch objects to injected mappers and filling several absent values with defaults.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity

import io.reactivex.functions.Function

class RawToEntityWorkUnitMapper @Inject constructor(
    private val rawToEntityUserWorkMapper: RawToEntityUserWorkMapper,
    private val rawToEntityRegionMapper: RawToEntityRegionMapper,
    private val rawToEntityWorkGroupMapper: RawToEntityWorkGroupMapper,
    private val rawToEntityBranchMapper: RawToEntityBranchMapper
) : Function<WorkUnit, WorkUnitEntity> {

    override fun apply(input: WorkUnit): WorkUnitEntity {
        // The first twelve arguments are positional and must follow the constructor's parameter
        // order. A missing locationName becomes "", missing branch IDs become -1 and a missing
        // overtime becomes true.
        return WorkUnitEntity(
            input.workUnitID,
            input.workID,
            input.region?.let { rawToEntityRegionMapper.apply(it) },
            input.seat,
            input.point,
            input.locationName ?: "",
            input.lat,
            input.lng,
            input.userWork?.let {
                // The user work mapper takes a Pair of the unit's workID and the nested user work,
                // so the parent work ID travels with it.
                rawToEntityUserWorkMapper.apply(input.workID to it)
            },
            input.startDatetime,
            input.endDatetime,
            input.createdAt,
            cancelledRemark = input.cancelledRemark,
            workGroupEntity = input.workGroup?.let { rawToEntityWorkGroupMapper.apply(it) },
            registrable = input.registrable,
            isCancelled = input.isCancelled,
            branchId = input.branchId ?: -1,
            workGroupId = input.workGroupId,
            updatedAt = input.updatedAt,
            pointRefId = input.pointRefID,
            workBranchId = input.workBranchID ?: -1,
            branchEntity = input.branch?.let { rawToEntityBranchMapper.apply(it) },
            bonusPoint = input.bonusPoint,
            registrableDateTime = input.registrableDateTime,
            overtime = input.overtime ?: true,
        )
    }
}

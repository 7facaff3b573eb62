package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.WorkGroupEntity
import io.reactivex.functions.Function

/**
 * Copies group id and group name into the entity, nothing more.
 */
class RawToEntityWorkGroupMapper:
    Function<WorkGroup, WorkGroupEntity> {


    override fun apply(workGroup: WorkGroup): WorkGroupEntity {
        return WorkGroupEntity(
            workGroupId = workGroup.groupId,
            workGroupName = workGroup.groupName
        )
    }

}

/*
 * Maps a raw WorkGroup to a WorkGroupEntity by carrying groupId and groupName over as workGroupId
 * and workGroupName; nothing else is read.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.WorkGroupEntity
import io.reactivex.functions.Function

class RawToEntityWorkGroupMapper @Inject constructor():
    Function<WorkGroup, WorkGroupEntity> {


    override fun apply(workGroup: WorkGroup): WorkGroupEntity {
        return WorkGroupEntity(
            workGroupId = workGroup.groupId,
            workGroupName = workGroup.groupName
        )
    }

}

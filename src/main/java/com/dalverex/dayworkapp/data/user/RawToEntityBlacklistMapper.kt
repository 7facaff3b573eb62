/*
 * An RxJava Function that turns a Gson BlacklistItem into a BlacklistEntity. It replaces null
 * strings with empty ones and maps unknown status IDs to a fallback status.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.user.BlacklistEntity
import com.dalverex.dayworkapp.domain.user.BlacklistStatus

import io.reactivex.functions.Function

class RawToEntityBlacklistMapper @Inject constructor() : Function<BlacklistItem, BlacklistEntity> {
    override fun apply(blacklist: BlacklistItem): BlacklistEntity {

        val blacklistStatusName = blacklist.blacklistStatusName?:""
        // IDs 1 to 4 map to fixed statuses. A null or any other ID, such as 7, becomes Unknown.
        val blacklistStatus = when(blacklist.blacklistStatusID){
            1 -> BlacklistStatus.Active
            2 ->  BlacklistStatus.Inactive
            3 ->  BlacklistStatus.Pending
            4 ->  BlacklistStatus.Blocked
            else -> BlacklistStatus.Unknown
        }

        var remark = ""
        // Only the first reason's remark is kept. An empty or null list, or a null remark, leaves
        // remark as an empty string.
        val reason = blacklist.userBlackLists?.firstOrNull()


        if (reason != null){
            remark = reason.remark?:""
        }

        return BlacklistEntity(
            blacklistStatusName,
            blacklistStatus,
            remark
        )
    }
}

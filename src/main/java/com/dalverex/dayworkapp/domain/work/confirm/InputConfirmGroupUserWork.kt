package com.dalverex.dayworkapp.domain.work.confirm

/**
 * Targets a whole work group within one work, by its work id and group id.
 */
data class InputConfirmGroupUserWork (
    val mWorkId: Int,
    val mWorkGroupId: Int
)

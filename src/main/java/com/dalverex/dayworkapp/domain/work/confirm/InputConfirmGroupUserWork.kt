/*
 * Holds the work id and work group id that ConfirmGroupUserWork passes on.
 */
package com.dalverex.dayworkapp.domain.work.confirm

data class InputConfirmGroupUserWork (
    val workId: Int,
    val workGroupId: Int
)

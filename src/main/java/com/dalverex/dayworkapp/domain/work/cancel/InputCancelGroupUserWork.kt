/*
 * Holds the work id and work group id that CancelGroupUserWork passes on.
 */
package com.dalverex.dayworkapp.domain.work.cancel

data class InputCancelGroupUserWork (
    val workId: Int,
    val workGroupId: Int
)

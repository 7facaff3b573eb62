/*
 * Holds the three ids that CancelUserWork passes unchanged to the repository.
 */
package com.dalverex.dayworkapp.domain.work.cancel

data class InputCancelUserWork (
    val workId: Int,
    val workUnitId: Int,
    val userWorkId: Int
)

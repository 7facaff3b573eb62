/*
 * Holds the three ids that ConfirmUserWork passes unchanged to the repository.
 */
package com.dalverex.dayworkapp.domain.work.confirm

data class InputConfirmUserWork (
    val workId: Int,
    val workUnitId: Int,
    val userWorkId: Int
)

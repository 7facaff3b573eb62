package com.dalverex.dayworkapp.domain.work.cancel

/**
 * Targets a single user work; all three ids are passed through unchanged.
 */
data class InputCancelUserWork (
    val mWorkId: Int,
    val mWorkUnitId: Int,
    val mUserWorkId: Int
)

package com.dalverex.dayworkapp.domain.work.register

/**
 * Parameters for registering a user to a work unit; only mUserWorkId is readable outside.
 */
data class InputRegisterUserWork(
    private val mWorkId: Int,
    private val mWorkUnitId: Int,
    val mUserWorkId: Int,
)

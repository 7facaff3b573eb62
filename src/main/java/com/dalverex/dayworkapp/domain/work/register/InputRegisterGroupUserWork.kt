/*
 * Carries the work and work-group IDs for a group registration request.
 */
package com.dalverex.dayworkapp.domain.work.register

data class InputRegisterGroupUserWork(
    val workId: Int,
    val workGroupId: Int,
)

/*
 * Carries the work, work-unit and user-work IDs for a registration request.
 */
package com.dalverex.dayworkapp.domain.work.register

data class InputRegisterUserWork(
    val workId: Int,
    val workUnitId: Int,
    val userWorkId: Int,
)

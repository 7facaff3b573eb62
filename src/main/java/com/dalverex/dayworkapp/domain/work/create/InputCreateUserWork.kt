/*
 * Holds one work id and a list of work unit ids; an empty list is not rejected here.
 */
package com.dalverex.dayworkapp.domain.work.create

data class InputCreateUserWork (
    val workId: Int,
    val workUnitIds: List<Int>
)

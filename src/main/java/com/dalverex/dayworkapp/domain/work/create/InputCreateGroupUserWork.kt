/*
 * Holds one work id and a list of work group ids; an empty list is not rejected here.
 */
package com.dalverex.dayworkapp.domain.work.create

data class InputCreateGroupUserWork (
    val workId: Int,
    val workGroupIds: List<Int>
)

package com.dalverex.dayworkapp.domain.work.create

/**
 * One work id paired with many group ids; duplicates and empty lists pass through unchecked.
 */
data class InputCreateGroupUserWork (
    val mWorkId: Int,
    val mWorkGroupIds: List<Int>
)

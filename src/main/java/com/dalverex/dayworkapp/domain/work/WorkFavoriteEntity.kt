package com.dalverex.dayworkapp.domain.work

/**
 * Pairs a work id with its favorite record id; both are plain ints with no null form.
 */
data class WorkFavoriteEntity(
    val mWorkId: Int,
    val mWorkFavoriteId: Int,
)

/*
 * Pairs a work id with the id of its favorite record.
 */
package com.dalverex.dayworkapp.domain.work

data class WorkFavoriteEntity(
    val workId: Int,
    val workFavoriteId: Int,
)

package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.WorkEntity

import io.reactivex.functions.Function

/**
 * Map from list of [WorkEntity] to new List of [WorkEntity].
 * */
object RetrieveWorksMapper : Function<List<WorkEntity>, List<WorkEntity>> {

    /**
     * Returns a new list, so later changes to the result do not touch the upstream list.
     */
    override fun apply(t: List<WorkEntity>): List<WorkEntity> {
        return t.toList()
    }
}

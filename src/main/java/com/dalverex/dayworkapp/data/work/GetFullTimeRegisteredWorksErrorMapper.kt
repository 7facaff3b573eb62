/*
 * Logs any Throwable's message and returns an empty WorkEntity list, letting a stream recover from
 * failure with no works instead of an error.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.WorkEntity

import io.reactivex.functions.Function

import timber.log.Timber

object GetFullTimeRegisteredWorksErrorMapper : Function<Throwable, List<WorkEntity>> {
    override fun apply(it: Throwable): List<WorkEntity> {
        Timber.e("Failed on mapping full-time registered works: ${it.message}")
        return mutableListOf<WorkEntity>()
    }
}

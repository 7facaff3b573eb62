/*
 * Logs the Throwable's message at error level and yields an empty WorkEntity list, so an error
 * becomes a normal empty result.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.WorkEntity

import io.reactivex.functions.Function

import timber.log.Timber

object GetRegisteredWorksErrorMapper : Function<Throwable, List<WorkEntity>> {
    override fun apply(it: Throwable): List<WorkEntity> {
        Timber.e("Failed on mapping part-time registered works: ${it.message}")
        return mutableListOf<WorkEntity>()
    }
}

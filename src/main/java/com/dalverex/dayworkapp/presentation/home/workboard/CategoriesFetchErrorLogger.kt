/*
 * An RxJava error consumer that logs the throwable's message at error level when fetching job
 * categories fails, through a shared INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class CategoriesFetchErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed on fetching jobs categories: ${t.message}")
    }

    companion object {
        @JvmField val INSTANCE = CategoriesFetchErrorLogger()
    }
}

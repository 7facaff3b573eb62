/*
 * Logs the message of a failure from the combined province and search stream at debug level.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import io.reactivex.functions.Consumer

object SearchErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.d("Failed on combining search query and province views: ${t.message}")
    }
}

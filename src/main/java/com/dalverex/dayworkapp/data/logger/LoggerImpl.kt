package com.dalverex.dayworkapp.data.logger

import javax.inject.Inject
import timber.log.Timber

/**
 * Thin wrapper over Timber so callers depend on one logging entry point.
 */
class LoggerImpl @Inject constructor() {
    fun log(message: String) {
        Timber.d(message)
    }

    /**
     * Throwable and String overloads route to different Timber calls, exception versus error.
     */
    fun logError(error: Throwable) {
        Timber.e(error)
    }

    fun logError(message: String) {
        Timber.e(message)
    }
}

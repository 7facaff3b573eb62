package com.dalverex.dayworkapp.data.logger

import app.logging.AppLog

/**
 * Thin wrapper over AppLog so callers depend on one logging entry point.
 */
class LoggerImpl {
    fun log(message: String) {
        AppLog.debug(message)
    }

    /**
     * Throwable and String overloads route to different AppLog calls, exception versus error.
     */
    fun logError(error: Throwable) {
        AppLog.exception(error)
    }

    fun logError(message: String) {
        AppLog.error(message)
    }
}

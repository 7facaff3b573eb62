/*
 * Sets the global RxJavaPlugins error handler to log through Timber, replacing any earlier
 * handler; errors reach Logcat only once a Timber tree is planted.
 */
package com.dalverex.dayworkapp.core.initializer

import com.dalverex.dayworkapp.core.base.Initializer
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

/**
 * Logs the errors that RxJava cannot deliver (a stream already disposed) instead of crashing.
 */
class RxErrorHandlerInitializer @Inject constructor() : Initializer {
    override fun initialize() {
        RxJavaPlugins.setErrorHandler { Timber.e(it) }
    }
}

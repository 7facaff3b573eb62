/*
 * Forwards messages to Timber at debug level, so the output depends on which Timber trees are
 * planted.
 */
package app.logging

import timber.log.Timber

/**
 * Static debug log for code that has no injected logger, such as the push-message service.
 */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }
}

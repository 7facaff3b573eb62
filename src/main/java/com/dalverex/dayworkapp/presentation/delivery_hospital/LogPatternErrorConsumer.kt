/*
 * Error handler for the not-found report that logs a warning and still calls onNotFound, so a
 * failed report reaches the same path.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

internal class LogPatternErrorConsumer(
    private val onNotFound: () -> Unit
) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        timber.log.Timber.w("Failed on reporting hospital-id pattern not found; ${e?.message}")
        onNotFound.invoke()
    }
}

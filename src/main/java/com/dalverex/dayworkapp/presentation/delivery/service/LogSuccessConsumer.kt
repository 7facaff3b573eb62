/*
 * Logs a fixed success message after the Firebase upload; the emitted value itself is ignored.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LogSuccessConsumer : Consumer<Boolean> {

    override fun accept(result: Boolean) {
        Timber.d("Update location on Firebase complete!")
    }
}

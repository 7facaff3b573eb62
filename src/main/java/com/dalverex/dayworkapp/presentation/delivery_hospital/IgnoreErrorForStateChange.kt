/*
 * Empty error handler for case state changes, after doOnError reports the error.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

internal object IgnoreErrorForStateChange : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // no op
    }
}

/*
 * Empty error handler for check-in/out subscriptions, which report errors in doOnError first.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

internal object IgnoreErrorForAttendance : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // no op
    }
}

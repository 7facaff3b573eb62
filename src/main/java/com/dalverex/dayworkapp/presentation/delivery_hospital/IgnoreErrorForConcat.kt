/*
 * Empty error handler for loadData; doOnError has already passed errors to handleError.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

internal object IgnoreErrorForConcat : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // no op
    }
}

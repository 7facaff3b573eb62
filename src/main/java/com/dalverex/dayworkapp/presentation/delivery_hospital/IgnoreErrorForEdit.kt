/*
 * Empty error handler for hospital id edits; doOnError reports errors beforehand.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

internal object IgnoreErrorForEdit : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // no op
    }
}

/*
 * Logs a failed education fetch at error level with only the throwable's message, no stack trace.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import io.reactivex.functions.Consumer
import timber.log.Timber

object FetchEducationErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e("Failed on fetching education: ${t.message}")
    }


}

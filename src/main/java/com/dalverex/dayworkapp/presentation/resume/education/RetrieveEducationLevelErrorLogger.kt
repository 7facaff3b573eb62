/*
 * Logs a failed education level retrieval at error level with the throwable's message only.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import io.reactivex.functions.Consumer
import timber.log.Timber

object RetrieveEducationLevelErrorLogger: Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e("Failed on retrieving education level: ${t.message}")
    }
}

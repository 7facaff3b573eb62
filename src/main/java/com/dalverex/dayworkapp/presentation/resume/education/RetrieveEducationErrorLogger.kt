/*
 * Logs a failed education retrieval, message only; EducationViewModel's educations value is left
 * unchanged.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import io.reactivex.functions.Consumer
import timber.log.Timber

object RetrieveEducationErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e("Failed on retrieving education: ${t.message}")
    }


}

/*
 * Logs at info level through Timber when EducationViewModel's education fetch completes.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import io.reactivex.functions.Action
import timber.log.Timber

object FetchEducationCompletedLogger : Action {

    override fun run() {
        Timber.i("Fetch education completed!")
    }
}

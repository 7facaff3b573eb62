/*
 * Logs at info level once the education update stream completes successfully.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import io.reactivex.functions.Action
import timber.log.Timber

object UpdateEducationCompletedLogger : Action {

    override fun run() {
        Timber.i("Update education completed!")
    }
}

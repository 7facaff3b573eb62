/*
 * Writes an info message to Timber once a certificate update completes.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import io.reactivex.functions.Action
import timber.log.Timber

object LogSuccessAction : Action {
    override fun run() {
        Timber.i("Update resume certificate successfully!")

    }
}

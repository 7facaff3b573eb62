/*
 * Writes a fixed error message to Timber when the resume certificate stream fails.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import io.reactivex.functions.Consumer
import timber.log.Timber

object CertificateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e("Failed on observing resume certificates")
    }

}
